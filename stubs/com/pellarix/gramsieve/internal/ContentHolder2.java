// Stand-in: Compose's CompositionLocalProvider(value, content).
package com.pellarix.gramsieve.internal;

/**
 * Runs content with one composition local provided; the local goes back to its former value
 * afterwards. postOnView queues an action on a view's thread.
 */
public final class ContentHolder2 {
    private ContentHolder2() {
    }

    /** changed carries content's flags in bits 4-6; content gets them in bits 1-3. */
    public static void render(ProvidedValue provided, BinaryFunction content, UiComposer composer, int changed) {
        composer.withProvided(provided.key, provided.value, () -> content.invoke(composer, (changed >> 3) & 14));
    }

    /** Fails when a scrolling layout is measured without a bound along its scrolling axis. */
    public static void checkScrollConstraints(long constraints, Orientation orientation) {
        boolean unbounded = orientation == Orientation.Vertical
                ? Constraints.maxHeight(constraints) == Integer.MAX_VALUE
                : Constraints.maxWidth(constraints) == Integer.MAX_VALUE;
        if (unbounded) {
            throw new IllegalStateException("Scrollable container measured with an infinite " + orientation + " constraint");
        }
    }

    /** Runs action on view's UI thread after the current work there. */
    public static void postOnView(android.view.View view, Runnable action) {
        view.post(action);
    }

    /** A shared slot content that draws nothing (DispatchLambda variant 4). */
    public static final Alignment content = new Alignment(1373510151, false, new DispatchLambda(4, (byte) 0));
}
