// Stand-in: Compose and coroutine keys and defaults (context element keys, snapshot policy,
// alignments, scroll markers), each instance told apart by kind.
package com.pellarix.gramsieve.internal;

/**
 * A key compared by identity; kind names what it keys (24 is the text-boundary selection mode
 * read by UiHelpers.computeCursorOffset). The static fields are the shared keys and the default
 * alignments.
 */
public final class ContextKeys implements ContextKey {
    /** Key of the continuation interceptor element. */
    public static final ContextKeys Key = new ContextKeys(1);
    /** The structural-equality snapshot mutation policy. */
    public static final ContextKeys structuralPolicy = new ContextKeys(2);
    public static final ContextKeys defaultKey = new ContextKeys(3);
    /** Key of the Job element. */
    public static final ContextKeys JOB_KEY = new ContextKeys(4);
    public static final ContextKeys JOB = JOB_KEY;
    /** Key of the thread-context element. */
    public static final ContextKeys contextKey = new ContextKeys(5);
    /** The root of the composition locals. */
    public static final ContextKeys ROOT = new ContextKeys(6);

    public static final Stopwatch HORIZONTAL_SCROLL = new Stopwatch(2);

    public static final HorizontalAlign START = new HorizontalAlign(-1.0F);
    public static final BoxAlignment TOP_CENTER = new BoxAlignment(0.0F, -1.0F);
    public static final BoxAlignment CENTER = new BoxAlignment(0.0F, 0.0F);
    public static final BoxAlignment boxAlignment = new BoxAlignment(-1.0F, -1.0F);
    public static final VerticalAlignment rowAlignment = new VerticalAlignment(0.0F);
    /** Centred vertically. */
    public static final VerticalBias VERTICAL_ALIGNMENT = new VerticalBias(0.0F);
    public static final VerticalBias VERTICAL_BIAS = new VerticalBias(0.0F);
    /** A row's default: children at the top. */
    public static final VerticalBias ROW_ALIGNMENT = new VerticalBias(-1.0F);

    public final int kind;

    public ContextKeys(int kind) {
        this.kind = kind;
    }
}
