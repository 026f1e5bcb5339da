// Stand-in: kotlinx.coroutines' BufferedChannel as its segments see it.
package com.pellarix.gramsieve.internal;

/**
 * The channel a segment belongs to; advanceTo records that buffer expansion has passed the given
 * global slot index.
 */
public class BufferedChannel {
    public long completedExpandBuffers;

    public void advanceTo(long globalIndex) {
        if (globalIndex > completedExpandBuffers) {
            completedExpandBuffers = globalIndex;
        }
    }
}
