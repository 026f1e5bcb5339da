// Stand-in: Compose's TextFieldValue as the cursor code reads it: the packed selection.
package com.pellarix.gramsieve.internal;

/**
 * A text field's selection, start in the high 32 bits and end in the low 32 bits.
 */
public final class TextLayoutState {
    public final long selection;

    public TextLayoutState(long selection) {
        this.selection = selection;
    }
}
