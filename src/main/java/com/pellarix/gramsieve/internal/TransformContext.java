/*
 * Interface with two operations: transforming a value, and applying a value with an ApplyContext.
 */
package com.pellarix.gramsieve.internal;

public interface TransformContext {
    Object transform(Object obj);

    Object apply(ApplyContext applyContext, Object obj);
}
