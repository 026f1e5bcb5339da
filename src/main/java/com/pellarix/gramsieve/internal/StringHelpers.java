package com.pellarix.gramsieve.internal;

/**
 * String building shortcuts.
 */
public abstract class StringHelpers {
    /** prefix, the number, then suffix: ("Suppressed ", 4, " more") gives "Suppressed 4 more". */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
