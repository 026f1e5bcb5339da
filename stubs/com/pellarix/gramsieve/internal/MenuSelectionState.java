// Stand-in: appcompat's MenuPopupHelper callback state, reduced to what the files use.
package com.pellarix.gramsieve.internal;

/**
 * The menu shown now and the callback to forward menu closes and submenu requests to.
 */
public class MenuSelectionState {
    public MenuHolder current;
    public SelectionCallback listener;
}
