package com.pellarix.gramsieve.internal;

/**
 * Which handle a text field shows: none, the selection handles or the cursor handle.
 */
public enum FocusState2 {
    None,
    Selection,
    Cursor
}
