// Stand-in: Compose's Applier, the target that recorded ops insert items into.
package com.pellarix.gramsieve.internal;

/**
 * Receives the items an op sequence inserts, each followed by an onInserted notice.
 */
public interface ListOutputSink {
    void insert(int index, Object item);

    void onInserted(int index, Object item);
}
