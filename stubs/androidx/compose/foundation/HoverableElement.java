// Stand-in: Compose's HoverableElement (Modifier.hoverable).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.Target;

import java.util.Objects;

/**
 * Reports the pointer hovering over the node to the source.
 */
public final class HoverableElement implements Element {
    public final Target interactionSource;

    /**
     * Unlike Compose, no hover node is created; only the source is kept.
     */
    public HoverableElement(Target interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HoverableElement)) {
            return false;
        }
        HoverableElement that = (HoverableElement) other;
        return Objects.equals(interactionSource, that.interactionSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource);
    }
}
