// Stand-in: a Compose layout modifier the settings lists chain after nested scrolling.
package com.pellarix.gramsieve.internal;

/**
 * Modifiers the settings lists add to their chain. The view stand-in lays the list out in the
 * window it is given, so the chain is kept as it is.
 */
public final class ConcurrencyUtils {
    private ConcurrencyUtils() {
    }

    public static UiModifier limitConcurrency(UiModifier modifier) {
        return modifier;
    }
}
