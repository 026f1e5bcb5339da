package com.pellarix.gramsieve.internal;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Keeps a text view's emoji input filter in step with the masked flag: while it is set the filter
 * is in the view's filter list, otherwise it is taken out. No emoji font is bundled, so the filter
 * lets input through unchanged.
 */
public final class TextMaskController {
    private final TextView view;
    private final InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> null;
    /** Whether emoji handling is on; set alone while EmojiManager is not configured. */
    public boolean masked = true;

    public TextMaskController(TextView view) {
        this.view = view;
    }

    /** Turning the toggle on puts the view's filters back in line with the masked flag. */
    public void onToggle(boolean enabled) {
        if (enabled) {
            updateFilters();
        }
    }

    /** Sets the flag and applies it to the view's filters at once. */
    public void setMaskEnabled(boolean enabled) {
        this.masked = enabled;
        updateFilters();
    }

    /** filters with the emoji filter added when masked (once) or removed when not. */
    public InputFilter[] filterInputs(InputFilter[] filters) {
        int at = -1;
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == emojiFilter) {
                at = i;
                break;
            }
        }
        if (masked) {
            if (at >= 0) {
                return filters;
            }
            InputFilter[] added = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, added, 0, filters.length);
            added[filters.length] = emojiFilter;
            return added;
        }
        if (at < 0) {
            return filters;
        }
        InputFilter[] removed = new InputFilter[filters.length - 1];
        System.arraycopy(filters, 0, removed, 0, at);
        System.arraycopy(filters, at + 1, removed, at, filters.length - at - 1);
        return removed;
    }

    private void updateFilters() {
        view.setFilters(filterInputs(view.getFilters()));
    }
}
