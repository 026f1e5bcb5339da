// Stand-in: the theme colours a surface reads: its content colour and its background.
package com.pellarix.gramsieve.internal;

/**
 * A surface's colours as packed ARGB longs.
 */
public final class ContentColors {
    private final long content;
    private final long background;

    public ContentColors(long content, long background) {
        this.content = content;
        this.background = background;
    }

    public long colorValue() {
        return content;
    }

    public long backgroundColor() {
        return background;
    }
}
