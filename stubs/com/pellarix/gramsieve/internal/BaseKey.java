// Stand-in: Compose foundation's ContextMenuState.Status, the base of the context menu's open and closed states.
package com.pellarix.gramsieve.internal;

/**
 * The state a text context menu is in; ContextMenuOpen is the open state with its offset.
 */
public abstract class BaseKey {
}
