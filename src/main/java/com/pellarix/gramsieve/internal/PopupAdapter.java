package com.pellarix.gramsieve.internal;

/**
 * The restart block of LayoutUtils.positionTooltipPopup: reruns it with the same arguments and
 * flags. hiddenPass is 0 when it was left while the popup was hidden and 1 otherwise; both rerun
 * the same way.
 */
public final class PopupAdapter implements BinaryFunction {
    public final MutableValue visible;
    public final Modifier2 modifier;
    public final Pool2 style;
    public final Side side;
    public final boolean focusable;
    public final float gap;
    public final ZeroArgAction onDismiss;
    public final float maxWidth;
    public final ComposeLambda content;
    public final int changed;
    public final int hiddenPass;

    public PopupAdapter(MutableValue visible, Modifier2 modifier, Pool2 style, Side side, boolean focusable, float gap,
            ZeroArgAction onDismiss, float maxWidth, ComposeLambda content, int changed, int hiddenPass) {
        this.visible = visible;
        this.modifier = modifier;
        this.style = style;
        this.side = side;
        this.focusable = focusable;
        this.gap = gap;
        this.onDismiss = onDismiss;
        this.maxWidth = maxWidth;
        this.content = content;
        this.changed = changed;
        this.hiddenPass = hiddenPass;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        LayoutUtils.positionTooltipPopup(visible, modifier, style, side, focusable, gap, onDismiss, maxWidth, content,
                (Composer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
