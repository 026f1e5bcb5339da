package com.pellarix.gramsieve.internal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The text span entries of one session; a new session gets a new store.
 */
public final class SessionStore {
    public final Set<TextSpanConfig> entries = Collections.synchronizedSet(new LinkedHashSet<>());

    /** Removes key; true when it was in the store. */
    public boolean remove2(TextSpanConfig key) {
        return entries.remove(key);
    }
}
