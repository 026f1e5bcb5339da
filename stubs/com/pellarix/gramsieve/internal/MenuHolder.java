// Stand-in: appcompat's MenuBuilder, reduced to what the files use.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu: its items and the callbacks told when it closes.
 */
public class MenuHolder {
    public final List<MenuItemState> items = new ArrayList<>();
    public final List<SelectionCallback> callbacks = new ArrayList<>();

    /** Closes the menu and tells each callback; allMenusAreClosing when the whole cascade goes. */
    public void close(boolean allMenusAreClosing) {
        for (SelectionCallback callback : new ArrayList<>(callbacks)) {
            callback.onSelectionChanged(this, allMenusAreClosing);
        }
    }

    /** Runs the item's action when it is enabled; true when it ran. */
    public boolean performItemAction(MenuItemState item) {
        return item != null && item.invoke();
    }
}
