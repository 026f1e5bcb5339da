// Stand-in: Compose's ScrollingContainerElement (scrollable plus clipping and overscroll).
package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.FlingBehavior;
import com.pellarix.gramsieve.internal.NestedScrollState;
import com.pellarix.gramsieve.internal.Orientation;
import com.pellarix.gramsieve.internal.ScrollableState;
import com.pellarix.gramsieve.internal.Target;

import java.util.Objects;

/**
 * Makes the node scroll its content along the orientation, feeding deltas to the state while
 * enabled, with the fling behaviour, nested scroll state and overscroll setting.
 */
public final class ScrollingContainerElement implements Element {
    public final FlingBehavior flingBehavior;
    public final NestedScrollState nestedScrollState;
    public final Target interactionSource;
    public final Orientation orientation;
    public final ScrollableState state;
    public final boolean enabled;
    public final boolean overscrollEnabled;

    /**
     * Unlike Compose, whose element creates a node that scrolls, clips and draws overscroll, this
     * stub only stores these values and compares them.
     */
    public ScrollingContainerElement(FlingBehavior flingBehavior, NestedScrollState nestedScrollState, Target interactionSource, Orientation orientation, ScrollableState state, boolean enabled, boolean overscrollEnabled) {
        this.flingBehavior = flingBehavior;
        this.nestedScrollState = nestedScrollState;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.overscrollEnabled = overscrollEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScrollingContainerElement)) {
            return false;
        }
        ScrollingContainerElement that = (ScrollingContainerElement) other;
        return Objects.equals(flingBehavior, that.flingBehavior)
                && Objects.equals(nestedScrollState, that.nestedScrollState)
                && Objects.equals(interactionSource, that.interactionSource)
                && Objects.equals(orientation, that.orientation)
                && Objects.equals(state, that.state)
                && Objects.equals(enabled, that.enabled)
                && Objects.equals(overscrollEnabled, that.overscrollEnabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flingBehavior, nestedScrollState, interactionSource, orientation, state, enabled, overscrollEnabled);
    }
}
