// Stand-in: Compose's PaddingElement (Modifier.padding) on a plain modifier element.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.Element;

/**
 * Insets its node's content by the given dp on each side.
 */
public final class PaddingElement implements Element {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Unlike Compose's PaddingElement, this stub has no rtlAware flag, and no node applies the
     * insets.
     */
    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement padding = (PaddingElement) other;
        return padding.start == start && padding.top == top && padding.end == end && padding.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31
                + Float.hashCode(bottom);
    }
}
