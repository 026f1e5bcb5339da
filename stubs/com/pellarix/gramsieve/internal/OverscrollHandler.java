// Stand-in: Compose's OverscrollEffect handed to scrollable lists.
package com.pellarix.gramsieve.internal;

/**
 * The overscroll effect of one scrollable list.
 */
public final class OverscrollHandler {
}
