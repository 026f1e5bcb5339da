// Stand-in: Compose's text minimum-size cache, keyed by direction, resolved style, density and font resolver.
package com.pellarix.gramsieve.internal;

/**
 * The inputs one text measurement was made for; the last one created is kept in cached so an
 * equal request can reuse it.
 */
public final class CacheTextMeasure {
    public static CacheTextMeasure cached;

    public final TextDirection direction;
    public final TextRangeHolder style;
    public final DensityImpl density;
    public final TextUnit resolver;

    public CacheTextMeasure(TextDirection direction, TextRangeHolder style, DensityImpl density, TextUnit resolver) {
        this.direction = direction;
        this.style = style;
        this.density = density;
        this.resolver = resolver;
    }
}
