// Stand-in: Compose's FocusableElement (Modifier.focusable).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.Target;

import java.util.Objects;

/**
 * Lets the node take focus, reporting focus interactions to the source.
 */
public final class FocusableElement implements Element {
    public final Target interactionSource;

    /**
     * Unlike Compose, nothing here creates a focus node; only the source is kept.
     */
    public FocusableElement(Target interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FocusableElement)) {
            return false;
        }
        FocusableElement that = (FocusableElement) other;
        return Objects.equals(interactionSource, that.interactionSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource);
    }
}
