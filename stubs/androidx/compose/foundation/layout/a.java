// Stand-in: Compose's BoxScopeInstance under its shrunk name.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.ContentAlignment;
import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.UiModifier;

/** The box scope: align places one child of a box at the given alignment. */
public final class a {
    public static final a INSTANCE = new a();

    private a() {
    }

    /** Modifier.align(alignment): the modifier followed by an element carrying the child's alignment. */
    public UiModifier align(UiModifier modifier, ContentAlignment alignment) {
        return modifier.then(new AlignElement(alignment));
    }

    /** The alignment a box child asks for. */
    public static final class AlignElement implements Element {
        public final ContentAlignment alignment;

        public AlignElement(ContentAlignment alignment) {
            this.alignment = alignment;
        }
    }
}
