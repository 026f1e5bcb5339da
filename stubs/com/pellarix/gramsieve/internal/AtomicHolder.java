// Stand-in: Compose's TextInputService, which owns the one active keyboard input session.
package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the text field that currently receives keyboard input; starting a session for one field
 * replaces the session of any other.
 */
public final class AtomicHolder {
    public final AtomicReference<FocusOwner> session = new AtomicReference<>();
    /** The value and keyboard options the current session was started with. */
    public volatile ChatSession value;
    public volatile ImeOptions options;
}
