package com.pellarix.gramsieve.internal;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Starts and ends the keyboard input session of a text field as it gains and loses focus.
 */
public final class ToggleSync {
    /** The input service each field's session was started on. */
    private static final Map<FocusOwner, AtomicHolder> SESSIONS = new WeakHashMap<>();

    private ToggleSync() {
    }

    /** Makes field the input target of service with its value, options and offset mapping. */
    public static synchronized void attach(AtomicHolder service, FocusOwner field, ChatSession value, ImeOptions options,
            ChatRef offsetMapping) {
        FocusOwner previous = service.session.getAndSet(field);
        if (previous != null && previous != field) {
            SESSIONS.remove(previous);
        }
        service.value = value;
        service.options = options;
        SESSIONS.put(field, service);
    }

    /** Ends field's input session, if it has one. */
    public static synchronized void detach(FocusOwner field) {
        AtomicHolder service = SESSIONS.remove(field);
        if (service != null && service.session.compareAndSet(field, null)) {
            service.value = null;
            service.options = null;
        }
    }
}
