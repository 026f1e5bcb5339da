/*
 * Lets UiHelpers.verticalList be run again with the same inputs. The constructor captures every
 * argument of one verticalList call, and invoke repeats that call with the composer it is given.
 */
package com.pellarix.gramsieve.internal;

/**
 * Restart block of UiHelpers.verticalList.
 */
public final class VerticalListRestart implements BinaryFunction {
    /**
     * Each argument is kept unchanged, so each re-run of verticalList gets the same modifier,
     * state, padding, arrangement, alignment, fling, scroll flag, overscroll handler and content.
     */
    public final UiModifier modifier;
    public final ListState state;
    public final ContentPadding padding;
    public final VerticalArrangement arrangement;
    public final HorizontalAlign alignment;
    public final DefaultFling fling;
    public final boolean scrollEnabled;
    public final OverscrollHandler overscroll;
    public final UnaryFunction content;
    /**
     * Bit flags passed on to verticalList: changed goes through updateChangedFlags with its low
     * bit set, and defaults goes through as it is.
     */
    public final int changed;
    public final int defaults;

    public VerticalListRestart(UiModifier modifier, ListState state, ContentPadding padding,
            VerticalArrangement arrangement, HorizontalAlign alignment, DefaultFling fling, boolean scrollEnabled,
            OverscrollHandler overscroll, UnaryFunction content, int changed, int defaults) {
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
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is ignored, and the composer must be a UiComposer or the cast throws.
        UiHelpers.verticalList(modifier, state, padding, arrangement, alignment, fling, scrollEnabled, overscroll,
                content, (UiComposer) composer, UiHelpers.updateChangedFlags(changed | 1), defaults);
        // Returns the Kotlin Unit singleton because the call produces no value.
        return kotlin.Unit.INSTANCE;
    }
}
