/*
 * Keeps a spring animation's current value and velocity with a SpringSolver aimed at
 * finalPosition; applyValue hands a value to the target consumer, and all instances share one
 * lazily created FrameScheduler.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * One spring animation driven by the shared FrameScheduler; each frame's value goes to target.
 */
public final class SpringMotion {
    /**
     * Shared by every SpringMotion; null until the first getScheduler call.
     */
    private static FrameScheduler scheduler;

    public final SpringSolver spring;
    public final ArrayList<Object> endListeners = new ArrayList<>();
    private final Consumer<Float> target;
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean endRequested;
    public boolean running;

    public SpringMotion(float start, float finalPosition, Consumer<Float> target) {
        this.value = start;
        this.spring = new SpringSolver(finalPosition);
        this.target = target;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one scheduler.
     */
    public static synchronized FrameScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new FrameScheduler();
        }
        return scheduler;
    }

    public void applyValue(float value) {
        target.accept(value);
    }
}
