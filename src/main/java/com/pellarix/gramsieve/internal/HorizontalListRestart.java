/*
 * Captures every argument of one UiHelpers.horizontalList call so the composition can rerun it
 * later with the same values. invoke ignores its force argument and sets bit 0 of changed. It
 * passes the result through UiHelpers.updateChangedFlags before calling horizontalList again, then
 * returns kotlin.Unit as a Kotlin function value must.
 */
package com.pellarix.gramsieve.internal;

/**
 * Restart block of UiHelpers.horizontalList: recomposes the list with the resolved arguments.
 */
public final class HorizontalListRestart implements BinaryFunction {
    public final UiModifier modifier;
    public final ListState state;
    public final ContentPadding padding;
    public final HorizontalArrangement arrangement;
    public final VerticalAlign alignment;
    public final DefaultFling fling;
    public final boolean scrollEnabled;
    public final OverscrollHandler overscroll;
    public final UnaryFunction content;
    /**
     * These are the change flags of the original call, kept unconverted until the restart runs.
     */
    public final int changed;

    public HorizontalListRestart(UiModifier modifier, ListState state, ContentPadding padding,
            HorizontalArrangement arrangement, VerticalAlign alignment, DefaultFling fling, boolean scrollEnabled,
            OverscrollHandler overscroll, UnaryFunction content, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fling = fling;
        this.scrollEnabled = scrollEnabled;
        this.overscroll = overscroll;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer arrives as Object and is cast here, so a composer of another type fails
        // with ClassCastException.
        UiHelpers.horizontalList(modifier, state, padding, arrangement, alignment, fling, scrollEnabled, overscroll,
                content, (UiComposer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
