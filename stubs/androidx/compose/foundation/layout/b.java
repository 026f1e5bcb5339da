// Stand-in: Compose's PaddingKt (Modifier.padding and PaddingValues) under its shrunk name.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.ContentPadding;
import com.pellarix.gramsieve.internal.Modifier2;
import com.pellarix.gramsieve.internal.PaddingInsets;
import com.pellarix.gramsieve.internal.UiModifier;

/**
 * Padding modifiers in dp. In the forms with a defaults mask, a set bit leaves that side at 0:
 * bit 0 the first side given, bit 1 the second, and so on.
 */
public final class b {
    private b() {
    }

    /** The same padding on the left and right, and on the top and bottom. */
    public static ContentPadding paddingValues(float horizontal, float vertical) {
        return new PaddingInsets(horizontal, vertical, horizontal, vertical);
    }

    public static UiModifier padding(Modifier2 modifier, float horizontal, float vertical) {
        return c.chain(modifier, new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier padding(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0.0f : horizontal, (defaults & 2) != 0 ? 0.0f : vertical);
    }

    public static UiModifier padding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return c.chain(modifier, new PaddingElement((defaults & 1) != 0 ? 0.0f : start, (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end, (defaults & 8) != 0 ? 0.0f : bottom));
    }
}
