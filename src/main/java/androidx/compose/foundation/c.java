package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.NoopModifier;
import com.pellarix.gramsieve.internal.RequestFactory;
import com.pellarix.gramsieve.internal.StyleHolder;
import com.pellarix.gramsieve.internal.StyleSource;
import com.pellarix.gramsieve.internal.Target;

/**
 * Holder for the default style plus a helper that turns an optional indication into a modifier.
 */
public abstract class c {
    public static final StyleHolder LocalIndication = new StyleHolder(StyleSource.DEFAULT);

    /**
     * A null factory gives the no-op modifier, so callers can chain the result without a null
     * check.
     */
    public static final Element indication(Target target, RequestFactory ind) {
        if (ind == null) {
            return NoopModifier.INSTANCE;
        }
        return new IndicationModifierElement(target, ind);
    }
}
