package com.pellarix.gramsieve.internal;

/**
 * Lifecycle contract with three steps; the order of calls is not enforced here.
 */
public interface Controller {
    void start();

    void stop();

    void release();
}
