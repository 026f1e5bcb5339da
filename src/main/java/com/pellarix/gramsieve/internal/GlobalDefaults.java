package com.pellarix.gramsieve.internal;

/**
 * Process-wide popup state: the default popup style, the registry of shown popups keyed by their
 * visibility state, and the order the next newly shown popup takes.
 */
public final class GlobalDefaults {
    public static final Pool2 STYLE = ContextScopeHelper.DEFAULT_STYLE;
    public static final Cache registry = new Cache();
    public static float nextOrder;

    private GlobalDefaults() {
    }

    /** A shared slot content that draws nothing (DispatchLambda variant 3). */
    public static final Alignment sharedPool = new Alignment(-1140574917, false, new DispatchLambda(3, (byte) 0));
}
