// Stand-in: Compose's KeyboardType.toString, the name of a keyboard type code.
package com.pellarix.gramsieve.internal;

/**
 * Names keyboard type codes: 0 unspecified, 1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email,
 * 7 password, 8 number password, 9 decimal.
 */
public final class KeyboardTypeNames {
    private static final String[] NAMES = {"Unspecified", "Text", "Ascii", "Number", "Phone", "Uri", "Email",
            "Password", "NumberPassword", "Decimal"};

    private KeyboardTypeNames() {
    }

    /** The type's name, or "Invalid" for an unknown code. */
    public static String nameOf(int type) {
        return type >= 0 && type < NAMES.length ? NAMES[type] : "Invalid";
    }
}
