package com.pellarix.gramsieve.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an emoji edit text. When emoji support is on, edits are re-laid out once the emoji
 * data has loaded; until then a span watcher waits for the load.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public EmojiSpanWatcher spanWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Once the data has loaded, asks the edit text to lay its text out again. */
    public static void processText(EditText editText, int loadState) {
        if (loadState == EmojiManager.LOAD_STATE_SUCCEEDED && editText.isAttachedToWindow()) {
            editText.requestLayout();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!enabled || editText.isInEditMode()) {
            return;
        }
        EmojiManager manager = EmojiManager.get();
        int state = manager.getLoadState();
        if (state == EmojiManager.LOAD_STATE_SUCCEEDED) {
            processText(editText, state);
        } else if (spanWatcher == null) {
            spanWatcher = new EmojiSpanWatcher(editText);
            manager.initLock.writeLock().lock();
            try {
                state = manager.getLoadState();
                if (state == EmojiManager.LOAD_STATE_SUCCEEDED) {
                    processText(editText, state);
                } else {
                    manager.initCallbacks.add(spanWatcher);
                }
            } finally {
                manager.initLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
