/*
 * A TimedNode carrying a StateValue and a version. assign copies both from another StateRecord
 * under Snapshots.lock, so they change together. A null node fails at getClass, and a
 * non-StateRecord fails the cast. create returns a new record with the given id, this value, and
 * version 0.
 */
package com.pellarix.gramsieve.internal;

public final class StateRecord extends TimedNode {
    public StateValue value;
    public int version;

    public StateRecord(long id, StateValue value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void assign(TimedNode node) {
        node.getClass();
        StateRecord r = (StateRecord) node;
        synchronized (Snapshots.lock) {
            this.value = r.value;
            this.version = r.version;
        }
    }

    @Override
    public final TimedNode create(long id) {
        return new StateRecord(id, this.value);
    }
}
