// Stand-in: Compose's NestedScrollConnection under the names the files use.
package com.pellarix.gramsieve.internal;

/**
 * Takes part in nested scrolling: frameOffset before a scroll, computeTick after it, createDelay
 * before a fling and scheduleFrame after it. Offsets and velocities are packed x/y float pairs.
 */
public interface FrameClock {
    long frameOffset(int source, long available);

    long computeTick(int source, long consumed, long available);

    Object createDelay(long velocity, Continuation continuation);

    Object scheduleFrame(long consumed, long available, Continuation continuation);
}
