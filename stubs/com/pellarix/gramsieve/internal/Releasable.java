// Stand-in: a Compose resource released when its owner goes away (RememberObserver's release).
package com.pellarix.gramsieve.internal;

/**
 * Frees what it holds.
 */
public interface Releasable {
    void release();
}
