package com.pellarix.gramsieve.internal;

/**
 * Receives the outcome of an EntryStore.requestLoad.
 */
public interface FetchCallback {
    void accept(FetchResult2 result);
}
