// Stand-in: Compose's LayoutWeightElement (Modifier.weight inside a Row or Column).
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.Element;

/**
 * Gives its child a share of the row's left-over width in proportion to weight; fill makes the
 * child take its whole share.
 */
public final class LayoutWeightElement implements Element {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutWeightElement && ((LayoutWeightElement) other).weight == weight
                && ((LayoutWeightElement) other).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
    }
}
