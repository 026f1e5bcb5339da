package com.pellarix.gramsieve.internal;

/**
 * View animation constants read before a view posts work on the animation frame; SOUND_NO lists
 * the sound effects played for such frame work, which is none.
 */
public final class InsetsAnimation {
    public static final int[] SOUND_NO = new int[0];

    private InsetsAnimation() {
    }
}
