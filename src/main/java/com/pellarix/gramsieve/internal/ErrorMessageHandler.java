/*
 * Handler callback that rethrows the object carried by a message whose what is 0 or 1 as a
 * throwable, and returns false for every other message.
 */
package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Message;

public final class ErrorMessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                throw HashCombiner.asThrowable(message.obj);
            case 1:
                throw HashCombiner.asThrowable(message.obj);
            default:
                return false;
        }
    }
}
