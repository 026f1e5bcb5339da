/*
 * Node that holds a task list together with an index and a depth. copyFrom copies all three fields
 * from another node while holding Snapshots.lock. copyWith makes a node with a new id that carries
 * over only the task, so its index and depth start at 0.
 */
package com.pellarix.gramsieve.internal;

public final class TimedTaskNode extends TimedNode {
    public int index;
    public int depth;
    public ItemList task;

    public TimedTaskNode(long id, ItemList task) {
        super(id);
        this.task = task;
    }

    @Override
    public final void copyFrom(TimedNode timedNode) {
        Object obj = Snapshots.lock;
            synchronized (obj) {
            // The argument must be a TimedTaskNode, or the cast throws ClassCastException.
            TimedTaskNode otherTimedTaskNode = (TimedTaskNode)timedNode;
            this.task = otherTimedTaskNode.task;
            this.index = otherTimedTaskNode.index;
            this.depth = otherTimedTaskNode.depth;
        }
    }

    @Override
    public final TimedNode copyWith(long id) {
        // index and depth are not carried over and keep their default of 0.
        return new TimedTaskNode(id, this.task);
    }

    
}
