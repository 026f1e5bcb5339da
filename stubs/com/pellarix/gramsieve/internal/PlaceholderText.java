// Stand-in: the animated-visibility content of a chip's placeholder: one line of hint text.
package com.pellarix.gramsieve.internal;

/**
 * Draws the placeholder text in its colour and in the text style held by the state.
 */
public final class PlaceholderText implements ComposeSlot {
    private final Modifier2 modifier;
    private final String text;
    private final long color;
    private final ValueProvider styleState;

    public PlaceholderText(Modifier2 modifier, String text, long color, ValueProvider styleState) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.styleState = styleState;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Text, modifier, colour and style are given; every other argument keeps its default.
        ContextUtil.text(text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, styleState.getValue(),
                composer, 0, 0, 16376);
        return Unit.INSTANCE;
    }
}
