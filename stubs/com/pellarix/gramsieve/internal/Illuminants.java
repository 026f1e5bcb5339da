// Stand-in: Compose's Illuminant, the standard white points.
package com.pellarix.gramsieve.internal;

/**
 * CIE standard illuminant D50 as XYZ, with Y scaled to 1.
 */
public final class Illuminants {
    private Illuminants() {
    }

    public static final float[] d50Xyz = {0.964212f, 1.0f, 0.825188f};
}
