// Stand-in: Compose's Android composition locals (LocalConfiguration, LocalContext, LocalView).
package androidx.compose.ui.platform;

import com.pellarix.gramsieve.internal.LocalKey;
import com.pellarix.gramsieve.internal.StyleHolder;
import com.pellarix.gramsieve.internal.StyleSource;

/**
 * The Configuration, the Context and the host View of the composition; none has a default.
 */
public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey LocalConfiguration = new LocalKey(null);
    public static final StyleHolder LocalContext = new StyleHolder(StyleSource.DEFAULT);
    public static final LocalKey LocalView = new LocalKey(null);
}
