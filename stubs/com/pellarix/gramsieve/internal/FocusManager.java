// Stand-in: Compose's FocusManager as a text field's keyboard actions hold it.
package com.pellarix.gramsieve.internal;

/**
 * Moves focus between focusable nodes (see DeviceButtons).
 */
public interface FocusManager {
}
