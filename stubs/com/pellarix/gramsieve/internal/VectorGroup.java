// Stand-in: Compose's GroupComponent, the root of a vector image's tree of paths.
package com.pellarix.gramsieve.internal;

/**
 * A vector group that draws its paths with the given alpha and colour filter.
 */
public interface VectorGroup {
    void draw(DrawScope drawScope, float alpha, TintFilter filter);
}
