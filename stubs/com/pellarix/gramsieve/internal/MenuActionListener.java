// Stand-in: appcompat's MenuItemHoverListener under the names the files use.
package com.pellarix.gramsieve.internal;

import android.view.MenuItem;

/**
 * Told when the pointer enters an item of a menu (onPrepareMenu) and when it leaves the menu's
 * items (onOptionsSelected).
 */
public interface MenuActionListener {
    void onPrepareMenu(MenuHolder menu, MenuItemState item);

    void onOptionsSelected(MenuHolder menu, MenuItem item);
}
