// Stand-in: Compose's layout modifiers (Modifier.layout, Modifier.onGloballyPositioned) under a shrunk name.
package androidx.compose.ui.layout;

import com.pellarix.gramsieve.internal.ConfigConsumer;
import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.MeasureBlock;
import com.pellarix.gramsieve.internal.Modifier2;

/**
 * Modifiers that take part in layout: a custom measure block for the wrapped node, and a callback
 * that receives the node's coordinates once it is placed.
 */
public final class a {
    private a() {
    }

    /** The node is measured and placed through measure. */
    public static Element layout(Element modifier, MeasureBlock measure) {
        return modifier.then(new LayoutElement(measure));
    }

    /** onPositioned is called with the node's layout coordinates after each placement. */
    public static Modifier2 onGloballyPositioned(Modifier2 modifier, ConfigConsumer onPositioned) {
        return modifier.then(new PositionedElement(onPositioned));
    }

    /** Modifier.layout's element. */
    public static final class LayoutElement implements Element {
        public final MeasureBlock measure;

        public LayoutElement(MeasureBlock measure) {
            this.measure = measure;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LayoutElement && ((LayoutElement) other).measure == measure;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(measure);
        }
    }

    /** Modifier.onGloballyPositioned's element. */
    public static final class PositionedElement implements Element {
        public final ConfigConsumer onPositioned;

        public PositionedElement(ConfigConsumer onPositioned) {
            this.onPositioned = onPositioned;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PositionedElement && ((PositionedElement) other).onPositioned == onPositioned;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(onPositioned);
        }
    }
}
