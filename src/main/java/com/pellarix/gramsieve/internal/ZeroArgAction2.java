package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text input session: it reports the cursor rect to its listener only while its owner holds it
 * as the focused session.
 */
public final class ZeroArgAction2 {
    /** Receives the focused cursor rect in root coordinates. */
    public interface Listener {
        void onFocusedRectChanged(ClipRect rect);
    }

    /** The input service; focused is the session that currently has input. */
    public static final class Owner {
        public final AtomicReference<ZeroArgAction2> focused = new AtomicReference<>();
    }

    public final Owner owner;
    public final Listener listener;

    public ZeroArgAction2(Owner owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
