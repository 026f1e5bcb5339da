// Stand-in: Compose's Android composition locals (LocalConfiguration, LocalContext, LocalView).
package androidx.compose.ui.platform;

import com.pellarix.gramsieve.internal.LocalKey;
import com.pellarix.gramsieve.internal.StyleHolder;
import com.pellarix.gramsieve.internal.StyleSource;

/**
 * a is the Configuration, b the Context and f the host View of the composition; none has a
 * default.
 */
public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey a = new LocalKey(null);
    public static final StyleHolder b = new StyleHolder(StyleSource.DEFAULT);
    public static final LocalKey f = new LocalKey(null);
}
