package com.pellarix.gramsieve.internal;

/**
 * Holds work tied to a view; release() ends it when the view leaves the window.
 */
public interface JobHolder {
    void release();
}
