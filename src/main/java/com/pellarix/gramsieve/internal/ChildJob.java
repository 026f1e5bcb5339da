package com.pellarix.gramsieve.internal;

/**
 * A job that can be attached to a parent job as its child.
 */
public interface ChildJob {
}
