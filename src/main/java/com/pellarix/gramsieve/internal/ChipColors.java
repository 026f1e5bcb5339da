package com.pellarix.gramsieve.internal;

/**
 * Packed colours of a chip in its idle and selected states.
 */
public final class ChipColors {
    public final long idleBackground;
    public final long idleText;
    public final long selectedBackground;
    public final long selectedText;

    public ChipColors(long idleBackground, long idleText, long selectedBackground, long selectedText) {
        this.idleBackground = idleBackground;
        this.idleText = idleText;
        this.selectedBackground = selectedBackground;
        this.selectedText = selectedText;
    }
}
