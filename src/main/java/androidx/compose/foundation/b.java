package androidx.compose.foundation;

import com.pellarix.gramsieve.internal.ComposeSlot;
import com.pellarix.gramsieve.internal.Composer;
import com.pellarix.gramsieve.internal.Element;
import com.pellarix.gramsieve.internal.FunctionBase;
import com.pellarix.gramsieve.internal.RequestFactory;
import com.pellarix.gramsieve.internal.SpacingDefaults;
import com.pellarix.gramsieve.internal.Target;
import com.pellarix.gramsieve.internal.ZeroArgAction;

/**
 * Three-argument composable factory that builds the indication plus clickable chain with an
 * interaction target kept across recompositions.
 */
public final class b extends FunctionBase implements ComposeSlot {
    public final RequestFactory indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final ZeroArgAction onClick;

    public b(RequestFactory indication, boolean enabled, String onClickLabel, ZeroArgAction onClick) {
        super(3);
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Element composed = (Element) obj;
        Composer $composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Every start must be matched by the endGroup below on every path, or the composer's group
        // stack goes out of balance.
        $composer.startReplaceableGroup(-1525724089);
        Object it = $composer.rememberedValue();
        Object obj4 = SpacingDefaults.Default;
        // The Default sentinel means nothing is remembered yet. A new Target is created once and
        // stored, and later recompositions reuse it.
        if (it == obj4) {
            it = new Target();
            $composer.updateRememberedValue(it);
        }
        Target target = (Target) it;
        Element indicated = c.indication(target, this.indication);
        // The indication is applied before the clickable element, which receives a null factory.
        Element d = indicated.then(new ClickableElement(target, null, this.enabled, this.onClickLabel, this.onClick));
        $composer.endGroup(false);
        return d;
    }
}
