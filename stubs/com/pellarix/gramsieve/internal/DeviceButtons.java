// Stand-in: the moveFocus side of Compose's FocusOwner.
package com.pellarix.gramsieve.internal;

/**
 * Moves focus in a direction (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit).
 */
public interface DeviceButtons {
    boolean moveFocus(int direction);
}
