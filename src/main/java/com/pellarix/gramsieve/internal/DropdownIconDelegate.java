package com.pellarix.gramsieve.internal;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

/**
 * Turns a dropdown's end icon to match whether its popup is showing.
 */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final ImageView icon;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteView, ImageView icon) {
        this.autoCompleteView = autoCompleteView;
        this.icon = icon;
    }

    /** The arrow points up while the popup is open. */
    public void updateIcon(boolean showing) {
        icon.setRotation(showing ? 180.0F : 0.0F);
        icon.setActivated(showing);
    }
}
