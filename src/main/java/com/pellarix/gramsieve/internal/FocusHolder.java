package com.pellarix.gramsieve.internal;

/**
 * The drop-down end icon: it follows whether the field has focus (focused), shows the menu as
 * open while checked, and marks with pending that the menu must be rebuilt before it opens.
 */
public final class FocusHolder extends IconDelegateBase {
    public boolean focused;
    public boolean pending;

    public FocusHolder(IconLayoutHost layoutHost) {
        super(layoutHost);
    }

    /** The icon is drawn activated while the field has focus. */
    public void notifyFocusChanged() {
        layoutHost.endIconView.setActivated(focused);
    }

    /** Checks or unchecks the icon, which shows the menu as open or closed. */
    public void setActive(boolean checked) {
        layoutHost.endIconView.setChecked(checked);
    }
}
