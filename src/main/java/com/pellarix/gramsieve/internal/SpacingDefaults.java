/*
 * Holds the Stopwatch sentinel compared with composer.rememberedValue() to detect an empty slot.
 */
package com.pellarix.gramsieve.internal;

public final class SpacingDefaults {
    public static final Stopwatch Default = new Stopwatch(20);
}
