// Stand-in: the sheet's AnimatedVisibility under the name UiHelpers uses.
package com.pellarix.gramsieve.internal;

/**
 * Shows the sheet's content while visible holds true. The stand-in has no animation clock, so an
 * animated sheet appears and disappears at once, like an unanimated one.
 */
public final class SheetAnimations {
    public static final SheetAnimations INSTANCE = new SheetAnimations();

    private SheetAnimations() {
    }

    public void animate(StateHolder visible, boolean animated, BinaryFunction content, UiComposer composer, int changed) {
        boolean shown = Boolean.TRUE.equals(visible.getValue());
        composer.startReplaceGroup(shown ? 1 : 0);
        if (shown) {
            content.invoke(composer, 0);
        }
        composer.endGroup(false);
    }
}
