// Stand-in: Compose's ClickableElement (Modifier.clickable).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.RequestFactory;
import com.pellarix.gramsieve.internal.Target;
import com.pellarix.gramsieve.internal.ZeroArgAction;

import java.util.Objects;

/**
 * Makes the node clickable: while enabled, a tap runs onClick; the label describes the action to
 * accessibility services and the indication (null for none) shows the press.
 */
public final class ClickableElement implements Element {
    public final Target interactionSource;
    public final RequestFactory indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final ZeroArgAction onClick;

    /**
     * Unlike Compose, whose element creates a node that handles taps and semantics, this stub only
     * stores the arguments and compares them.
     */
    public ClickableElement(Target interactionSource, RequestFactory indication, boolean enabled, String onClickLabel, ZeroArgAction onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElement)) {
            return false;
        }
        ClickableElement that = (ClickableElement) other;
        return Objects.equals(interactionSource, that.interactionSource)
                && Objects.equals(indication, that.indication)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(onClickLabel, that.onClickLabel)
                && Objects.equals(onClick, that.onClick);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource, indication, enabled, onClickLabel, onClick);
    }
}
