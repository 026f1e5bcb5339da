package com.pellarix.gramsieve.internal;

/**
 * Told the text offset the cursor or selection handle is now at, e.g. to bring it into view.
 */
public interface ChatRef {
    void accept(int offset);

    /** Same as accept, under the name the selection handlers use. */
    default void onOffsetChanged(int offset) {
        accept(offset);
    }
}
