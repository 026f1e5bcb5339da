/*
 * Captures the arguments of a horizontal list at construction. When invoked with a composer, it
 * passes them unchanged, together with that composer, to UiHelpers.horizontalList and returns
 * Unit, so every invocation draws the list from the same captured values.
 */
package com.pellarix.gramsieve.internal;

public final class ComposeContentLambda extends LambdaBase implements BinaryFunction {
    public final UiModifier modifier;
    public final ListState scrollState;
    public final ContentPadding interactionSource;
    public final HorizontalArrangement shape;
    public final VerticalAlign colors;
    public final DefaultFling textStyle;
    public final boolean enabled;
    public final OverscrollHandler elevation;
    public final UnaryFunction onClick;

    public ComposeContentLambda(UiModifier modifier, ListState scrollState, ContentPadding interactionSource, HorizontalArrangement shape, VerticalAlign colors, DefaultFling textStyle, boolean enabled, OverscrollHandler elevation, UnaryFunction onClick, int flags) {
        super(2);
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.elevation = elevation;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails this cast.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags come from UiHelpers.updateChangedFlags applied to one fixed constant,
        // so they are the same on every invocation.
        int changedFlags = UiHelpers.updateChangedFlags(100884481);
        UiHelpers.horizontalList(this.modifier, this.scrollState, this.interactionSource, this.shape, this.colors, this.textStyle, this.enabled, this.elevation, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
