// Stand-in: Compose's StateObject, a state whose value lives in a chain of snapshot records.
package com.pellarix.gramsieve.internal;

/**
 * A state object: its newest record, how to merge concurrent writes (null when they conflict) and
 * how a new first record is set.
 */
public abstract class AbstractRecordHolder {
    public abstract TimedNode getFirstRecord();

    public abstract void assignRecord(TimedNode value);

    public TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode proposed) {
        return null;
    }
}
