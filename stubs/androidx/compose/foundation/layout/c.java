// Stand-in: Compose's SizeKt (fillMax*, width, height, widthIn) under its shrunk name.
package androidx.compose.foundation.layout;

import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.Modifier2;
import com.pellarix.gramsieve.internal.UiModifier;

/**
 * Size modifiers: the shared fill elements and fixed or bounded sizes in dp.
 */
public final class c {
    public static final FillElement fillMaxWidth = new FillElement(0, 1.0f);
    public static final FillElement fillMaxHeight = new FillElement(1, 1.0f);
    public static final FillElement fillMaxSize = new FillElement(2, 1.0f);

    private c() {
    }

    /** A fixed height. */
    public static UiModifier height(Modifier2 modifier, float height) {
        return chain(modifier, new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    /** A fixed width. */
    public static UiModifier width(Modifier2 modifier, float width) {
        return chain(modifier, new SizeElement(width, Float.NaN, width, Float.NaN));
    }

    /** A width of at most maxWidth. */
    public static UiModifier widthIn(Modifier2 modifier, float maxWidth) {
        return chain(modifier, new SizeElement(Float.NaN, Float.NaN, maxWidth, Float.NaN));
    }

    /** modifier followed by element (every modifier is an Element, so the chain is one too). */
    static Element chain(Modifier2 modifier, UiModifier element) {
        return (Element) modifier.then(element);
    }
}
