package com.pellarix.gramsieve.internal;

/**
 * Receives the outcome of loading the emoji font metadata.
 */
public abstract class Composables {
    public abstract void onLoaded(LogPipeline metadata);

    public abstract void onFailed(Throwable error);

    /** Arrangement.Start: children side by side from the start edge (the right one in RTL). */
    public static final ScrollConsumer startArrangement = (container, totalSize, sizes, direction, out) -> {
        if (direction == LayoutDirection.Rtl) {
            int position = totalSize;
            for (int i = 0; i < sizes.length; i++) {
                position -= sizes[i];
                out[i] = position;
            }
        } else {
            int position = 0;
            for (int i = 0; i < sizes.length; i++) {
                out[i] = position;
                position += sizes[i];
            }
        }
    };

    /**
     * Compose's spring($default): mask bit 0 leaves the damping ratio at 1 (no bounce), bit 1 the
     * stiffness at 1500 (medium) and bit 2 the threshold at null.
     */
    public static SpringSpec springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new SpringSpec((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** As springSpec (spring with its $default mask). */
    public static SpringSpec defaultSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return springSpec(dampingRatio, stiffness, visibilityThreshold, mask);
    }

    /**
     * Hands a failure that no coroutine caught to the current thread's uncaught-exception
     * handler (the project's contexts carry no handler element of their own).
     */
    public static void handleException(ContentHolder context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }

    /** The value of the local in the given set of provided locals, or the local's default. */
    public static Object readLocal(PropertyOwner owner, LocalKey key) {
        return owner.get(key);
    }

    /**
     * Material's Card: content (given the column scope) in a box filled with containerColor and
     * rounded 12 dp. defaults has a bit for each argument left at its default: bit 1 the colour
     * (the theme's surface), bit 2 the elevation (not drawn here), bit 3 the shape.
     */
    public static void card(UiModifier modifier, long containerColor, float elevation, Shape shape, ComposeSlot content,
            UiComposer composer, int changed, int defaults) {
        ColorScheme scheme = (ColorScheme) composer.consume(ThemeHolder.LOCAL_COLORS);
        long color = (defaults & 2) == 0 ? containerColor
                : scheme == null ? ColorValue.White : ((ColorValue) scheme.surface.getValue()).value;
        Shape outline = (defaults & 8) == 0 && shape != null ? shape : new RoundedShape(12.0f, 12.0f, 12.0f, 12.0f);
        Element filled = androidx.compose.foundation.a.background((Element) modifier, color, outline);
        Arrangements.container(filled, ContextKeys.boxAlignment,
                (scope, c, flags) -> content.invoke(ColumnScope.INSTANCE, c, (changed >> 9) & 14), composer, 0);
    }
}
