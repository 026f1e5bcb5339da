package com.pellarix.gramsieve.internal;

public final class Defaults2 {
    public static final Defaults2 instance = new Defaults2();
    /**
     * Shared defaults, each created once when the class loads.
     */
    public static final SpringSpec defaultOffsetToFloat = SpringFactory.spring(0.0F, 0.0F, null, 7);
    public static final StatusFilterFn defaultStatusFilterFn = new StatusFilterFn();
}
