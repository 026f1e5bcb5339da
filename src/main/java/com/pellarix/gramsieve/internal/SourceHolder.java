package com.pellarix.gramsieve.internal;

public final class SourceHolder {
    public final LogCore source;
    /**
     * Position starts at 0; the source is fixed for the holder's lifetime.
     */
    public int position;

    public SourceHolder(LogCore source) {
        this.source = source;
    }
}
