// Stand-in: Compose's FontScaleConverter, the mapping between sp and dp under a font scale.
package com.pellarix.gramsieve.internal;

/**
 * Turns a size in sp into dp (scale) and back (unscale) for the user's font scale.
 */
public interface FontScaleConverter {
    float scale(float sp);

    float unscale(float dp);
}
