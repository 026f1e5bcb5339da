package com.pellarix.gramsieve.internal;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Runs spring animations on Choreographer frames; frameRunnable steps them all once per frame.
 */
public class FrameScheduler {
    /** Points back at the scheduler that a frame callback steps. */
    public static final class Handle {
        public final Object scheduler;

        Handle(Object scheduler) {
            this.scheduler = scheduler;
        }
    }

    public final Handle frameHandle = new Handle(this);
    public final ArrayList<SpringMotion> animations = new ArrayList<>();
    public final DelayMap delays = new DelayMap();
    public final TaskRunnable3 frameRunnable = new TaskRunnable3(3, this);
    public ConfigFactory choreographerHolder;
    public ViewAdapterHolder durationScaleHolder;
    public float durationScale = 1.0F;
    public boolean listDirty;

    /** Must be built on a thread with a Looper, as Choreographer requires. */
    public FrameScheduler() {
        choreographerHolder = new ConfigFactory(Choreographer.getInstance(), null);
    }
}
