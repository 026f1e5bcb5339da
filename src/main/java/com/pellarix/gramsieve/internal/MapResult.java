package com.pellarix.gramsieve.internal;

import java.util.Map;

/**
 * A result covering count items from offset, with its entries by key, an optional predicate over
 * them, and a reset that clears what the result holds.
 */
public interface MapResult {
    Map getEntries();

    void reset();

    int getCount();

    ComposeFunction getPredicate();

    int getOffset();
}
