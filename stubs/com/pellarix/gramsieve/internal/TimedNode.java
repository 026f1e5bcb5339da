// Stand-in: Compose's StateRecord, one version of a state object's value, tagged with the snapshot id.
package com.pellarix.gramsieve.internal;

/**
 * One record of a state object: the id of the snapshot that wrote it and the next (older) record.
 * assign copies another record's value into this one; create makes a record for an id. Some
 * records name these copyFrom and copyWith: a record overrides one of the two pairs.
 */
public abstract class TimedNode {
    public long id;
    public TimedNode next;

    public TimedNode(long id) {
        this.id = id;
    }

    public void assign(TimedNode value) {
        copyFrom(value);
    }

    public TimedNode create(long id) {
        return copyWith(id);
    }

    public void copyFrom(TimedNode value) {
        assign(value);
    }

    public TimedNode copyWith(long id) {
        return create(id);
    }
}
