/*
 * Adds a caption and a radio group to container, with one button per label, and keeps selected
 * equal to the index of the button the user last checked. After each change, listener can read
 * that value.
 */
package com.pellarix.gramsieve.internal;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A titled single-choice group added to a panel's dialog; listener runs after each user pick.
 */
public final class ChoiceSelector {
    public int selected;
    public Runnable listener;

    public ChoiceSelector(FilterPanel2 host, LinearLayout container, String title, String[] labels, int selected) {
        this.selected = selected;
        container.addView(host.createTextView(12, host.secondaryTextColor, title));
        RadioGroup group = new RadioGroup(host.context);
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(host.context);
            // Each id is the index plus 1, so label 0 gets id 1. The change listener subtracts 1
            // again.
            button.setId(i + 1);
            button.setText(labels[i]);
            button.setTextColor(host.accentColor);
            group.addView(button);
        }
        // An out-of-range start value such as -1 leaves no button checked, but selected keeps that
        // value.
        if (selected >= 0 && selected < labels.length) {
            // The check is made before the listener is set, so the starting choice fires no
            // callback.
            group.check(selected + 1);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            this.selected = checkedId - 1;
            if (listener != null) {
                listener.run();
            }
        });
        container.addView(group);
    }
}
