// Stand-in: Compose's IndicationModifierElement (Modifier.indication).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.RequestFactory;
import com.pellarix.gramsieve.internal.Target;

import java.util.Objects;

/**
 * Shows the indication for the interactions of the source over the node.
 */
public final class IndicationModifierElement implements Element {
    public final Target interactionSource;
    public final RequestFactory indication;

    /**
     * Unlike Compose, no node draws the indication; the stub only keeps both values for equality.
     */
    public IndicationModifierElement(Target interactionSource, RequestFactory indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndicationModifierElement)) {
            return false;
        }
        IndicationModifierElement that = (IndicationModifierElement) other;
        return Objects.equals(interactionSource, that.interactionSource)
                && Objects.equals(indication, that.indication);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource, indication);
    }
}
