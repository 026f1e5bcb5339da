// Stand-in: Compose's SizeElement (Modifier.width / height / widthIn) on a plain modifier element.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.Element;

/**
 * Bounds its node's width and height in dp; NaN leaves that bound to the incoming constraints.
 */
public final class SizeElement implements Element {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement size = (SizeElement) other;
        return Float.compare(size.minWidth, minWidth) == 0 && Float.compare(size.minHeight, minHeight) == 0
                && Float.compare(size.maxWidth, maxWidth) == 0 && Float.compare(size.maxHeight, maxHeight) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight)) * 31 + Float.hashCode(maxWidth)) * 31
                + Float.hashCode(maxHeight);
    }
}
