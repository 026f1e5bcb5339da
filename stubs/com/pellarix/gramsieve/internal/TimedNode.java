// Stand-in: Compose's StateRecord, one version of a state object's value, tagged with the snapshot id.
package com.pellarix.gramsieve.internal;

/**
 * One record of a state object: the id of the snapshot that wrote it and the next (older) record.
 * assign copies another record's value into this one; create makes an empty record for an id.
 */
public abstract class TimedNode {
    public long id;
    public TimedNode next;

    public TimedNode(long id) {
        this.id = id;
    }

    public abstract void assign(TimedNode value);

    public abstract TimedNode create(long id);
}
