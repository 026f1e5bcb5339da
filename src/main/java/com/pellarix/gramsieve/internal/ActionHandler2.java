package com.pellarix.gramsieve.internal;

/**
 * Called when a job completes or starts cancelling, with the cause (null on normal completion).
 */
public interface ActionHandler2 {
    void invoke(Throwable cause);
}
