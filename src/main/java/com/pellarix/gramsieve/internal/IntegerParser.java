package com.pellarix.gramsieve.internal;

/**
 * Parser for integers.
 *
 * <p>This provides a way of parsing integers from string
 * without any intermediate allocations.
 */
public abstract class IntegerParser extends IntegerParserBase {

    /**
     * Create and return a single character repeated 10 times
     */
    public static String repeatedCharString() {
        // Fills every slot, so the result is always exactly ten characters long.
        String wordChar = "H";
        char[] heart = new char[10];
        char h = wordChar.charAt(0);
        for (int i = 0; i < heart.length; i++) {
            heart[i] = h;
        }
        return new String(heart);
    }

    /**
     * Parses a base-10 int and returns null instead of throwing for empty text, a lone sign, any
     * non-digit, or a value outside int range.
     */
    public static Integer parseInteger(String text) {
        ExecutorUtil.checkRadix(10);
        // Digits are accumulated as a negative number because the negative range is one larger.
        // For example, "2147483648" fails against this limit, but "-2147483648" passes once limit
        // becomes MIN_VALUE.
        int limit = -2147483647;
        int length = text.length();
        if (length != 0) {
            char first = text.charAt(0);

            int start;
            // characters below '0' can only be a sign
            if (Checks.compare(first, 48) < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }

                if (first != 45) {
                    if (first != 43) {
                        return null;
                    }

                    first = 0;
                } else {
                    first = 1;
                    limit = Integer.MIN_VALUE;
                }
            } else {
                start = 0;
                first = 0;
            }

            // from here on, first is 1 for a negative number;
            // the bound starts at the largest radix and is narrowed to limit / 10 when reached
            int multiplyLimit = -59652323;
            int result = 0;

            for (int index = start; index < length; ++index) {
                char current = text.charAt(index);
                int digit = Character.digit(current, 10);
                if (digit < 0) {
                    return null;
                }

                if (result < multiplyLimit) {
                    if (multiplyLimit != -59652323) {
                        return null;
                    }

                    multiplyLimit = limit / 10;
                    if (result < multiplyLimit) {
                        return null;
                    }
                }

                result *= 10;
                // Tests result - digit against limit before subtracting, so the subtraction itself
                // never overflows.
                if (result < limit + digit) {
                    return null;
                }

                result -= digit;
            }

            return first != 0 ? result : -result;
        } else {
            return null;
        }
    }
}
