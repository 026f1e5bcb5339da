package com.pellarix.gramsieve.internal;

/**
 * Small shared helpers of the UI code.
 */
public final class LifecycleUtils {
    private static final String[] CAPITALIZATION_NAMES = {"None", "Characters", "Words", "Sentences"};

    private LifecycleUtils() {
    }

    /**
     * The name of a keyboard capitalization code (Compose's KeyboardCapitalization): -1
     * unspecified, 0 none, 1 characters, 2 words, 3 sentences; "Invalid" otherwise.
     */
    public static String capitalizationName(int capitalization) {
        if (capitalization == -1) {
            return "Unspecified";
        }
        return capitalization >= 0 && capitalization < CAPITALIZATION_NAMES.length
                ? CAPITALIZATION_NAMES[capitalization] : "Invalid";
    }

    /** Compares two values in their natural order; null comes before any value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
