package com.pellarix.gramsieve.internal;

import android.view.Choreographer;

/**
 * A frame callback that runs a runnable on the next frame.
 */
public final class FrameTick implements Choreographer.FrameCallback {
    public final Runnable runnable;
    public final int kind;

    public FrameTick(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
