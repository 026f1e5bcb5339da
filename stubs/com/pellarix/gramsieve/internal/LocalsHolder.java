// Stand-in: Compose's LocalPinnableContainer, the pinnable parent of a lazy item.
package com.pellarix.gramsieve.internal;

/**
 * LOCAL holds the pinnable holder of the enclosing item; nothing is provided by default.
 */
public final class LocalsHolder {
    public static final ThemeWrapper LOCAL = new ThemeWrapper(StyleSource.DEFAULT);

    private LocalsHolder() {
    }
}
