package com.pellarix.gramsieve.internal;

/**
 * One message kept in MessageCache: its id, a preview of its text and when it was saved.
 */
public final class BufferedMessage {
    public int messageId;
    public String preview;
    public long savedAtEpochMs;
}
