package com.pellarix.gramsieve.internal;

import android.animation.ValueAnimator;

/**
 * Listens for duration scale changes; dispatch routes an event to its sink.
 */
public interface Listener2 extends ValueAnimator.DurationScaleChangeListener {
    void dispatch(EventSink eventSink, EventContext eventContext);

    @Override
    default void onChanged(float scale) {
        SpringMotion.getScheduler().durationScale = scale;
    }
}
