/*
 * Text watcher for a TextInputLayout and its EditText. After each edit it refreshes the layout's
 * label, counter and placeholder. It also tracks the line count so that when the text loses lines,
 * the edit text's minimum height returns to the layout's stored original. The before and on-change
 * callbacks do nothing.
 */
package com.pellarix.gramsieve.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public int lastLineCount;
    public final TextInputLayout layout;
    public final EditText editText;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        // Seeded from the current line count, so the first edit compares against the real content.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout outer = this.layout;
        // The first argument is false while the layout is restoring saved state.
        outer.updateLabelState(!outer.restoringSavedState, false);
        if (outer.counterEnabled) {
            outer.updateCounter(editable);
        }
        if (outer.placeholderEnabled) {
            outer.updatePlaceholderText(editable);
        }
        EditText editText = this.editText;
        int currentLineCount = editText.getLineCount();
        int i = this.lastLineCount;
        if (currentLineCount != i) {
            // Only a drop in line count resets the minimum height. Going from 3 lines to 2
            // restores the original; going from 2 to 3 leaves it alone.
            if (currentLineCount < i) {
                int minHeight = editText.getMinimumHeight();
                int resetMinHeight = outer.originalEditTextMinimumHeight;
                if (minHeight != resetMinHeight) {
                    editText.setMinimumHeight(resetMinHeight);
                }
            }
            // Stored on both growth and shrinkage, so each edit compares against the latest count.
            this.lastLineCount = currentLineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
