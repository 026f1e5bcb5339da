package com.pellarix.gramsieve.internal;

/**
 * Handles a queued action taken off the log queue (reopen files, set the host, ...).
 */
public interface MessageHandler {
    Stats handleMessage(PendingAction action);
}
