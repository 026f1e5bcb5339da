// Stand-in: Compose's Updater.set on an emitted node, plus kotlin.ranges' clamp helpers.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function2;

/**
 * Base of the op stores, and the node-update helpers: a property is written to the current node
 * when the node is new or the value differs from the one remembered for that slot.
 */
public class KeyMatcher {

    /** Writes value through setter when inserting or when it changed since the last pass. */
    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** As set, for a setter given as a two-argument lambda (node, value). */
    public static void set(UiComposer composer, Function2<Object, Object, Object> setter, Object value) {
        set(composer, (NodeSetter) setter::invoke, value);
    }

    public static void applyUpdate(UiComposer composer, NodeSetter setter, Object value) {
        set(composer, setter, value);
    }

    /**
     * A theme: colorScheme is provided as ThemeHolder.LOCAL_COLORS while content (when there is
     * one) runs, and taken back afterwards.
     */
    public static void applyTheme(ColorScheme colorScheme, BinaryFunction content, UiComposer composer, int changed) {
        composer.withProvided(ThemeHolder.LOCAL_COLORS, colorScheme, () -> {
            if (content != null) {
                content.invoke(composer, (changed >> 3) & 14);
            }
        });
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
