package com.pellarix.gramsieve.internal;

import android.widget.EditText;

/**
 * Init callback that reprocesses an edit text's emoji once the emoji data has loaded.
 */
public final class EmojiSpanWatcher implements Runnable {
    public final EditText editText;

    public EmojiSpanWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        EmojiTextWatcher.processText(editText, EmojiManager.get().getLoadState());
    }
}
