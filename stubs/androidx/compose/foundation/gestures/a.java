// Stand-in: Compose's gestures helpers (ScrollableDefaults.flingBehavior and Modifier.scrollable).
package androidx.compose.foundation.gestures;

import com.pellarix.gramsieve.internal.DragHandler;
import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.EventFlowHolder;
import com.pellarix.gramsieve.internal.FlingBehavior;
import com.pellarix.gramsieve.internal.Orientation;

import java.util.Objects;

/**
 * The default fling behaviour, and the modifier that feeds drag deltas along one axis to a
 * scrollable target.
 */
public abstract class a {
    /** The fling a scroll container uses when none is given. */
    public static final FlingBehavior flingBehavior = new DefaultFling();

    /**
     * Makes the node scroll the handler along the orientation while enabled; reverseDirection
     * flips the sign of the deltas.
     */
    public static Element scrollable(DragHandler handler, Orientation orientation, boolean enabled, boolean reverseDirection, EventFlowHolder interactionSource) {
        return new ScrollableElement(handler, orientation, enabled, reverseDirection, interactionSource);
    }

    /** The shared default fling: one instance, so elements holding it compare equal. */
    private static final class DefaultFling implements FlingBehavior {
    }

    /** The scrollable modifier element; equal parameters give equal elements. */
    public static final class ScrollableElement implements Element {
        public final DragHandler handler;
        public final Orientation orientation;
        public final boolean enabled;
        public final boolean reverseDirection;
        public final EventFlowHolder interactionSource;

        public ScrollableElement(DragHandler handler, Orientation orientation, boolean enabled, boolean reverseDirection, EventFlowHolder interactionSource) {
            this.handler = handler;
            this.orientation = orientation;
            this.enabled = enabled;
            this.reverseDirection = reverseDirection;
            this.interactionSource = interactionSource;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ScrollableElement)) {
                return false;
            }
            ScrollableElement that = (ScrollableElement) other;
            return Objects.equals(handler, that.handler)
                    && orientation == that.orientation
                    && enabled == that.enabled
                    && reverseDirection == that.reverseDirection
                    && Objects.equals(interactionSource, that.interactionSource);
        }

        @Override
        public int hashCode() {
            return Objects.hash(handler, orientation, enabled, reverseDirection, interactionSource);
        }
    }
}
