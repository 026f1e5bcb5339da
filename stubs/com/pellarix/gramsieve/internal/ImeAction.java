// Stand-in: Compose's ImeAction, the action key a keyboard shows for a text field.
package com.pellarix.gramsieve.internal;

/**
 * An IME action by code: -1 unspecified, 0 none, 1 default, 2 go, 3 search, 4 send, 5 previous,
 * 6 next, 7 done.
 */
public final class ImeAction {
    private static final String[] NAMES = {"None", "Default", "Go", "Search", "Send", "Previous", "Next", "Done"};

    public final int value;

    public ImeAction(int value) {
        this.value = value;
    }

    /** The action's name, or "Invalid" for an unknown code. */
    public static String toString(int value) {
        if (value == -1) {
            return "Unspecified";
        }
        return value >= 0 && value < NAMES.length ? NAMES[value] : "Invalid";
    }
}
