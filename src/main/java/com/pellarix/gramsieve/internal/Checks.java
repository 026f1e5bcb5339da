package com.pellarix.gramsieve.internal;

import android.widget.Button;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Small checks, comparisons and list builders, and the exceptions that failed checks throw. The
 * throwing methods never return normally.
 */
public abstract class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isSameValue(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void throwIfInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A fixed-size list over a copy of the array. */
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items.clone());
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    /** The values as an unmodifiable list; a null value throws. */
    public static List<Object> checkAll(Object[] values) {
        return List.of(values);
    }

    /** The autofill content type of one hint. */
    public static SetWrapper hint(String hint) {
        return new SetWrapper(Collections.singleton(hint));
    }

    /**
     * Material's Button(onClick) { Text(text) }: an Android Button showing text, clickable while
     * enabled. defaults has a bit for each argument left at its default: bit 3 enabled (true).
     * Colours, elevations and content padding are not drawn by this stand-in.
     */
    public static void Button(String text, ActionProvider onClick, Element modifier, boolean enabled, LongQuad colors,
            float elevation, float pressedElevation, float focusedElevation, Object contentPadding, UiComposer composer,
            int changed, int defaults) {
        boolean active = (defaults & 8) != 0 || enabled;
        Button button = composer.emitView(Button.class, Button::new);
        if (!String.valueOf(text).contentEquals(button.getText())) {
            button.setText(text);
        }
        button.setEnabled(active);
        button.setOnClickListener(view -> onClick.invoke());
        NodeSetters.applyLayout(button, modifier);
    }

    /**
     * Material's HorizontalDivider: a full-width line thickness dp high in color. defaults bit 1
     * leaves thickness at 1 dp, bit 2 the colour at the theme's outline.
     */
    public static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed,
            int defaults) {
        ColorScheme scheme = (ColorScheme) composer.consume(ThemeHolder.LOCAL_COLORS);
        float height = (defaults & 2) == 0 ? thickness : 1.0f;
        long lineColor = (defaults & 4) == 0 ? color
                : scheme == null ? ColorValue.Black : ((ColorValue) scheme.outline.getValue()).value;
        UiModifier line = androidx.compose.foundation.layout.c.height(modifier.then(androidx.compose.foundation.layout.c.fillMaxWidth), height);
        Element filled = androidx.compose.foundation.a.background((Element) line, lineColor, BasicShapes.PLAIN);
        Arrangements.container(filled, ContextKeys.boxAlignment, (scope, c, flags) -> Unit.INSTANCE, composer, 0);
    }
}
