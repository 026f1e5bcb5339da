/*
 * Immutable span settings. The constructor clamps minWidth, maxLines and padding to zero or more,
 * so -3 becomes 0, while id, label and the two style flags are stored as given.
 */
package com.pellarix.gramsieve.internal;

public final class TextSpanConfig {
    public final int minWidth;
    public final long id;
    public final String label;
    public final int maxLines;
    public final int padding;
    public final boolean bold;
    public final boolean italic;

    public TextSpanConfig(int minWidth, long id, String label, int maxLines, int padding, boolean bold, boolean italic) {
        this.minWidth = Math.max(0, minWidth);
        this.id = id;
        this.label = label;
        this.maxLines = Math.max(0, maxLines);
        this.padding = Math.max(0, padding);
        this.bold = bold;
        this.italic = italic;
    }
}
