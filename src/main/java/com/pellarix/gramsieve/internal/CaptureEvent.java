package com.pellarix.gramsieve.internal;

/**
 * One content capture event for a node, with its time and optional detail.
 */
public final class CaptureEvent {
    public final int nodeId;
    public final long timestamp;
    public final CaptureEventType type;
    public final Object detail;

    public CaptureEvent(int nodeId, long timestamp, CaptureEventType type, Object detail) {
        this.nodeId = nodeId;
        this.timestamp = timestamp;
        this.type = type;
        this.detail = detail;
    }
}
