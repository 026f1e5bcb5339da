// Stand-in: Material's TextInputLayout, a vertical LinearLayout around an edit text frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text field container: inputFrame is the frame holding the edit text.
 */
public class TextInputLayout extends LinearLayout {
    public final FrameLayout inputFrame;
    /** Set while saved state is being restored, so the label doesn't animate then. */
    public boolean restoringSavedState;
    /** Whether the character counter shows. */
    public boolean counterEnabled;
    /** Whether the placeholder shows while the field is empty. */
    public boolean placeholderEnabled;
    /** The edit text's minimum height as it was set up, restored when the text loses lines. */
    public int originalEditTextMinimumHeight;
    /** Whether the label sits above the text (the field has text) rather than inside it. */
    public boolean labelFloating;
    private TextView counter;
    private TextView placeholder;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inputFrame = new FrameLayout(context);
        addView(inputFrame);
    }

    /** Floats the label when the field holds text; force applies it even when unchanged. */
    public void updateLabelState(boolean animate, boolean force) {
        boolean floating = false;
        for (int i = 0; i < inputFrame.getChildCount(); i++) {
            if (inputFrame.getChildAt(i) instanceof TextView && ((TextView) inputFrame.getChildAt(i)).length() > 0) {
                floating = true;
            }
        }
        if (force || floating != labelFloating) {
            labelFloating = floating;
            refreshDrawableState();
        }
    }

    /** Shows the number of characters typed in the counter below the field. */
    public void updateCounter(Editable text) {
        if (counter == null) {
            counter = new TextView(getContext());
            addView(counter);
        }
        counter.setText(String.valueOf(text == null ? 0 : text.length()));
    }

    /** Shows the placeholder below the field while it is empty and hides it once text is typed. */
    public void updatePlaceholderText(Editable text) {
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            addView(placeholder);
        }
        placeholder.setVisibility(text == null || text.length() == 0 ? VISIBLE : GONE);
    }
}
