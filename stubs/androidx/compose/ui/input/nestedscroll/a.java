// Stand-in: Compose's Modifier.nestedScroll under its shrunk name.
package androidx.compose.ui.input.nestedscroll;

import com.pellarix.gramsieve.internal.Modifier2;
import com.pellarix.gramsieve.internal.UiModifier;

/**
 * Nested scrolling: the view stand-in's scroll views hand scrolls to their parents themselves,
 * so the modifier chain is kept as it is and the connection is not consulted.
 */
public final class a {
    private a() {
    }

    public static UiModifier nestedScroll(UiModifier modifier, Object connection, Object dispatcher) {
        return modifier;
    }
}
