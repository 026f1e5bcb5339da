package com.pellarix.gramsieve.internal;

/**
 * The timings of an animated transition: a scale, how long entering and exiting take (ms) and the
 * delay before it starts (ms).
 */
public interface TimingSpec {
    float getScale();

    long getEnterDuration();

    long getExitDuration();

    long getDelay();
}
