// Stand-in: appcompat's SubMenuBuilder, reduced to what the files use.
package com.pellarix.gramsieve.internal;

/**
 * A submenu: a menu shown for one item of its parent menu, which presenter closes with it.
 */
public class MenuItemImpl extends MenuHolder {
    public final Presenter presenter;

    public MenuItemImpl(MenuHolder parent) {
        this.presenter = new Presenter(parent);
    }

    /** Holds the parent menu the submenu belongs to. */
    public static final class Presenter {
        private final MenuHolder delegate;

        public Presenter(MenuHolder delegate) {
            this.delegate = delegate;
        }

        public MenuHolder getDelegate() {
            return delegate;
        }
    }
}
