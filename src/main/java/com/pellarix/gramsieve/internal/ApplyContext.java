package com.pellarix.gramsieve.internal;

/**
 * What a TransformContext is given besides the value when it applies a transform.
 */
public interface ApplyContext {
}
