package com.pellarix.gramsieve.internal;

import android.os.IInterface;

/**
 * Adds nothing to IInterface beyond a narrower type.
 */
public interface ServiceBinder extends IInterface {
}
