// Stand-in: a default value of three dp lengths that ValueFactory kind 8 supplies.
package com.pellarix.gramsieve.internal;

/**
 * Three lengths in dp, kept as given.
 */
public final class PaddingSpec {
    public final float start;
    public final float top;
    public final float end;

    public PaddingSpec(float start, float top, float end) {
        this.start = start;
        this.top = top;
        this.end = end;
    }
}
