// Stand-in: appcompat's MenuItemImpl (one menu item), reduced to what the files use.
package com.pellarix.gramsieve.internal;

/**
 * One menu item: its title, whether it is enabled, the submenu it opens (if any) and its action.
 */
public class MenuItemState {
    public CharSequence title;
    public boolean enabled = true;
    public MenuItemImpl subMenu;
    public Runnable action;

    /** Runs the action when enabled; true when something ran. */
    public boolean invoke() {
        if (!enabled || action == null) {
            return false;
        }
        action.run();
        return true;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
