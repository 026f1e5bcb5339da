// Stand-in: Compose's BackgroundElement (Modifier.background).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.Shape;

import java.util.Objects;

/**
 * Fills the node's bounds in the shape with the colour (a packed Compose colour) behind its
 * content.
 */
public final class BackgroundElement implements Element {
    public final long color;
    public final Shape shape;

    public BackgroundElement(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement that = (BackgroundElement) other;
        return Objects.equals(color, that.color)
                && Objects.equals(shape, that.shape);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, shape);
    }
}
