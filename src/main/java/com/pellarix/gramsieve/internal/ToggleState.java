/*
 * Holds a fixed enabled flag, an AtomicReference that starts as null, and an Alpha that starts at
 * 0.0F.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference holder = new AtomicReference<>(null);
    public final Alpha alpha = new Alpha(0.0F);


    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

}
