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

    /**
     * TextStyle.resolveDefaults: an unset font size becomes the default 14 sp, the line height is
     * kept, and a style without a direction takes the layout's.
     */
    public static TextRangeHolder resolveDefaults(TextRangeHolder style, TextDirection direction) {
        float fontSize = Float.isNaN(style.fontSize) ? 14.0f : style.fontSize;
        return new TextRangeHolder(fontSize, style.lineHeight, style.direction != null ? style.direction : direction);
    }
}
