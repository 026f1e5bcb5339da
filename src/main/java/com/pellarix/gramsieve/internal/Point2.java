package com.pellarix.gramsieve.internal;

/**
 * A spring state after one step: position and velocity.
 */
public final class Point2 {
    public float value;
    public float velocity;
}
