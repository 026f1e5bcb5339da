package com.pellarix.gramsieve.internal;

/**
 * The behaviour behind a text field's end icon, bound to the host that shows it; tearDown undoes
 * what the delegate set up when another end icon takes its place.
 */
public abstract class IconDelegateBase {
    public final IconLayoutHost layoutHost;

    public IconDelegateBase(IconLayoutHost layoutHost) {
        this.layoutHost = layoutHost;
    }

    public void tearDown() {
    }
}
