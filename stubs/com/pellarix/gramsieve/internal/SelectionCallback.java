// Stand-in: appcompat's MenuPresenter.Callback under the names the files use.
package com.pellarix.gramsieve.internal;

/**
 * Told when a menu closes (onSelectionChanged) and asked whether a submenu may open (isSelectable).
 */
public interface SelectionCallback {
    void onSelectionChanged(MenuHolder menu, boolean allMenusAreClosing);

    boolean isSelectable(MenuHolder menu);
}
