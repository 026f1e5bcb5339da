// Stand-in: Compose's FillElement (fillMaxWidth / fillMaxHeight / fillMaxSize) on a plain modifier element.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.UiModifier;

/**
 * Makes its node take the given fraction of the incoming max width, height or both.
 */
public final class FillElement implements Element, UiModifier {
    /** 0 fills the width, 1 the height, 2 both. */
    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FillElement && ((FillElement) other).direction == direction
                && ((FillElement) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}
