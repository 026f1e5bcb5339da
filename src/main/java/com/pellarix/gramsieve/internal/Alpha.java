package com.pellarix.gramsieve.internal;

/**
 * An alpha (opacity) value that can change over time, as a ToggleState fades.
 */
public final class Alpha {
    public volatile float value;

    public Alpha(float value) {
        this.value = value;
    }
}
