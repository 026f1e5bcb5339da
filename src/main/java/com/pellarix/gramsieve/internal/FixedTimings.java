/*
 * A TimingSpec with constant values: scale 16, enter duration 300, exit duration 400 and no delay.
 */
package com.pellarix.gramsieve.internal;

public final class FixedTimings implements TimingSpec {
    @Override
    public final float getScale() {
        return 16f;
    }

    @Override
    public final long getEnterDuration() {
        return 300;
    }

    @Override
    public final long getExitDuration() {
        return 400;
    }

    @Override
    public final long getDelay() {
        return 0;
    }
}
