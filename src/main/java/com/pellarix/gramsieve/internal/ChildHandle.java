package com.pellarix.gramsieve.internal;

/**
 * The link from a parent job to a child job; disposing it detaches the child.
 */
public interface ChildHandle extends Placeable {
}
