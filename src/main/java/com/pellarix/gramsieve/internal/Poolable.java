package com.pellarix.gramsieve.internal;

/**
 * An object that an ObjectPool may keep for reuse.
 */
public interface Poolable {
}
