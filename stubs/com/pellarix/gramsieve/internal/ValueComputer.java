// Stand-in: Compose's vectorized animation spec (androidx.compose.animation.core.VectorizedAnimationSpec).
package com.pellarix.gramsieve.internal;

/**
 * Computes an animation's value and velocity vectors from the play time, the initial and target
 * values and the initial velocity.
 */
public interface ValueComputer {
    VectorN computeValue(long playTimeNanos, VectorN initial, VectorN target, VectorN initialVelocity);

    VectorN computeVelocity(long playTimeNanos, VectorN initial, VectorN target, VectorN initialVelocity);

    VectorN computeEndVelocity(VectorN initial, VectorN target, VectorN initialVelocity);

    long computeDuration(VectorN initial, VectorN target, VectorN initialVelocity);
}
