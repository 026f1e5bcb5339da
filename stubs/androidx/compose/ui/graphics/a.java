// Stand-in: Compose's Modifier.graphicsLayer (the shadow parameters) under a shrunk name.
package androidx.compose.ui.graphics;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.Shape;

/**
 * A graphics layer that draws a shadow of the given elevation in px under the shape, clipping the
 * content to it when clip is set.
 */
public final class a {
    private a() {
    }

    /**
     * defaults is Compose's mask of parameters left at their default: every parameter other than
     * the shadow elevation, shape, clip and the two shadow colours, so the two leading floats
     * (scale and alpha positions) take no effect.
     */
    public static Element graphicsLayer(Element modifier, float unusedScale, float unusedAlpha, float shadowElevation, Shape shape,
            boolean clip, long ambientShadowColor, long spotShadowColor, int defaults) {
        return modifier.then(new ShadowLayerElement(shadowElevation, shape, clip, ambientShadowColor, spotShadowColor));
    }

    /** The graphics layer element with its shadow settings. */
    public static final class ShadowLayerElement implements Element {
        public final float shadowElevation;
        public final Shape shape;
        public final boolean clip;
        public final long ambientShadowColor;
        public final long spotShadowColor;

        public ShadowLayerElement(float shadowElevation, Shape shape, boolean clip, long ambientShadowColor,
                long spotShadowColor) {
            this.shadowElevation = shadowElevation;
            this.shape = shape;
            this.clip = clip;
            this.ambientShadowColor = ambientShadowColor;
            this.spotShadowColor = spotShadowColor;
        }
    }
}
