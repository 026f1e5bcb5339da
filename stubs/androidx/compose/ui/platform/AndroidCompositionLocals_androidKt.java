// Stand-in: Compose's Android composition locals (LocalConfiguration, LocalContext, LocalView).
package androidx.compose.ui.platform;

import com.pellarix.gramsieve.internal.LocalKey;

/**
 * a is the Configuration, b the Context and f the host View of the composition; none has a
 * default.
 */
public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey a = new LocalKey(null);
    public static final LocalKey b = new LocalKey(null);
    public static final LocalKey f = new LocalKey(null);
}
