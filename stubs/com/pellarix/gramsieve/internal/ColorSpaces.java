// Stand-in: Compose's ColorSpaces, the colour spaces colours are converted between.
package com.pellarix.gramsieve.internal;

/**
 * The space colours are animated in (see ColorValue.convert; all colours here are sRGB).
 */
public final class ColorSpaces {
    public static final Object vectorSpace = "Oklab";

    private ColorSpaces() {
    }
}
