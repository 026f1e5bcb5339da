package com.pellarix.gramsieve.internal;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextViewHelper extends DrawStyle {
    public final TextMaskController helper;

    public EmojiTextViewHelper(TextView view) {
        this.helper = new TextMaskController(view);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Toggling is ignored entirely until EmojiManager is configured.
        if (!EmojiManager.isConfigured()) {
            return;
        }
        this.helper.onToggle(enabled);
    }

    @Override
    public void setEnabledInternal(boolean enabled) {
        if (!EmojiManager.isConfigured()) {
            // Unconfigured, only the flag is stored; setMaskEnabled runs only once configuration
            // exists.
            this.helper.masked = enabled;
        } else {
            this.helper.setMaskEnabled(enabled);
        }
    }

    @Override
    public InputFilter[] filter(InputFilter[] filters) {
        if (!EmojiManager.isConfigured()) {
            // Unconfigured, the same array comes back unchanged.
            return filters;
        }
        return this.helper.filterInputs(filters);
    }
}
