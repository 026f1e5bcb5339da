// Stand-in: Compose's Updater.set as the popup layout calls it, and TextStyle's resolveDefaults.
package com.pellarix.gramsieve.internal;

/**
 * Node property updates through the composer (see KeyMatcher.set).
 */
public final class ComposerSetters {
    private ComposerSetters() {
    }

    /** Writes value to the current node when inserting or when it changed since the last pass. */
    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        KeyMatcher.set(composer, setter, value);
    }
}
