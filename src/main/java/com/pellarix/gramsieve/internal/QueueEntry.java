package com.pellarix.gramsieve.internal;

/**
 * One queued item of the log queue: an event or an action, with its sequence number.
 */
public final class QueueEntry {
    public final long sequence;
    public final LogEvent event;
    public final PendingAction action;

    public QueueEntry(long sequence, LogEvent event, PendingAction action) {
        this.sequence = sequence;
        this.event = event;
        this.action = action;
    }
}
