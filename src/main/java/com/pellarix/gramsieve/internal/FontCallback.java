package com.pellarix.gramsieve.internal;

import android.graphics.Typeface;

/**
 * Receives the result of a font request.
 */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
