// Stand-in: Compose's AnimatedVisibilityKt (AnimatedVisibility) under its shrunk name.
package androidx.compose.animation;

import com.pellarix.gramsieve.internal.ComposeSlot;
import com.pellarix.gramsieve.internal.Composer;
import com.pellarix.gramsieve.internal.EnterSpec;
import com.pellarix.gramsieve.internal.ExitSpec;

/**
 * Shows content only while visible. The stand-in has no animation clock, so the enter and exit
 * transitions complete at once: the content is composed when visible and left out otherwise.
 */
public final class a {
    private a() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    public static void AnimatedVisibility(boolean visible, Object modifier, EnterSpec enter, ExitSpec exit, String label, ComposeSlot content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            content.render(null, composer, 0);
        }
        composer.end(false);
    }
}
