package androidx.compose.foundation;

import android.view.KeyEvent;

import com.pellarix.gramsieve.internal.ComposeFactoryLambda;
import com.pellarix.gramsieve.internal.ContextKeys;
import com.pellarix.gramsieve.internal.ContextUtils;
import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.ExecutorUtil;
import com.pellarix.gramsieve.internal.FlingBehavior;
import com.pellarix.gramsieve.internal.IndicationSource;
import com.pellarix.gramsieve.internal.NestedScrollState;
import com.pellarix.gramsieve.internal.NoopModifier;
import com.pellarix.gramsieve.internal.Orientation;
import com.pellarix.gramsieve.internal.RequestFactory;
import com.pellarix.gramsieve.internal.ScrollableState;
import com.pellarix.gramsieve.internal.Shape;
import com.pellarix.gramsieve.internal.StatusCodes;
import com.pellarix.gramsieve.internal.Stopwatch;
import com.pellarix.gramsieve.internal.Target;
import com.pellarix.gramsieve.internal.ZeroArgAction;

/**
 * Static helpers that append modifier elements to an existing chain. Each returns a new chain and
 * leaves the receiver as it was.
 */
public abstract class a {
    public static final Element background(Element composed, long color, Shape shape) {
        return composed.then(new BackgroundElement(color, shape));
    }

    /**
     * An indication that is a node factory goes to the clickable element directly, and a null one
     * gives a null factory. Any other indication is applied before the clickable element, on the
     * given target or, without one, on a target remembered across compositions.
     */
    public static final Element clickable(Target target, RequestFactory ind, boolean enabled, String onClickLabel, ZeroArgAction onClick) {
        if (ind instanceof IndicationSource) {
            return new ClickableElement(target, ind, enabled, onClickLabel, onClick);
        }
        if (ind == null) {
            return new ClickableElement(target, null, enabled, onClickLabel, onClick);
        }
        if (target != null) {
            return c.indication(target, ind).then(new ClickableElement(target, null, enabled, onClickLabel, onClick));
        }
        b composable = new b(ind, enabled, onClickLabel, onClick);
        return ExecutorUtil.chainModifier(NoopModifier.INSTANCE, composable);
    }

    /**
     * Bit 1 of mask forces enabled to true and bit 2 forces the label to null, whatever was
     * passed. For example, mask 3 gives enabled true and a null label, and mask 0 keeps both
     * arguments.
     */
    public static Element clickable(Element composed, boolean enabled, String onClickLabel, ZeroArgAction onClick, int mask) {
        boolean enabled2 = (mask & 1) != 0 ? true : enabled;
        String onClickLabel2 = (mask & 2) != 0 ? null : onClickLabel;
        // The clickable setup is deferred to a composable factory, so the parameters are captured
        // here and applied when the chain is composed.
        return ExecutorUtil.chainModifier(composed, new ComposeFactoryLambda(enabled2, onClickLabel2, onClick));
    }

    /**
     * When disabled, the chain gets the no-op modifier, so the result behaves like the receiver
     * alone.
     */
    public static final Element focusable(Element composed, Target interactionSource, boolean enabled) {
        Element modifier;
        if (enabled) {
            modifier = new FocusableElement(interactionSource);
        } else {
            modifier = NoopModifier.INSTANCE;
        }
        return composed.then(modifier);
    }

    /**
     * As with focusable, disabling appends the no-op modifier rather than dropping the call.
     */
    public static final Element hoverable(Element composed, Target interactionSource, boolean enabled) {
        Element modifier;
        if (enabled) {
            modifier = new HoverableElement(interactionSource);
        } else {
            modifier = NoopModifier.INSTANCE;
        }
        return composed.then(modifier);
    }

    // True when the event's key matches any of the four accepted key codes.
    public static final boolean f(KeyEvent event) {
        long rawKey = ExecutorUtil.toKeyId(event);
        int rawKey2 = StatusCodes.NONE_CODE;
        // The first match wins. A key outside these four codes returns false.
        return StatusCodes.sameCode(rawKey, StatusCodes.CODE_F) || StatusCodes.sameCode(rawKey, StatusCodes.CODE_I) || StatusCodes.sameCode(rawKey, StatusCodes.CODE_M) || StatusCodes.sameCode(rawKey, StatusCodes.CODE_H);
    }

    /**
     * Any orientation other than Vertical is treated as horizontal.
     */
    public static Element scrollingContainer(Element composed, ScrollableState state, Orientation orientation, boolean enabled, NestedScrollState nestedScrollState, Target interactionSource, boolean overscrollEnabled, FlingBehavior flingBehavior) {
        Orientation vertical = Orientation.Vertical;
        NoopModifier none = NoopModifier.INSTANCE;
        // The orientation-specific scroll entry goes before the container element, so both are in
        // the chain when the container is applied.
        return composed.then(orientation == vertical ? ContextUtils.combine(none, Stopwatch.VERTICAL_SCROLL) : ContextUtils.combine(none, ContextKeys.HORIZONTAL_SCROLL))
                .then(new ScrollingContainerElement(flingBehavior, nestedScrollState, interactionSource, orientation, state, enabled, overscrollEnabled));
    }
}
