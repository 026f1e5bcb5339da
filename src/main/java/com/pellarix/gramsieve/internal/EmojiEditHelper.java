package com.pellarix.gramsieve.internal;

import android.widget.EditText;

/**
 * Emoji support for one edit text; helper is the kind-6 holder that owns its text watcher.
 */
public final class EmojiEditHelper {
    public final Object helper;

    public EmojiEditHelper(EditText editText) {
        this.helper = new ViewAdapterHolder(editText, 6);
    }
}
