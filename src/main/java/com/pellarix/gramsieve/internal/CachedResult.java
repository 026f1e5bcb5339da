package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterSettings;

/**
 * A computed FilterSettings kept by ResultCache with the message it was computed for, so a key
 * collision can be told apart from a hit.
 */
public final class CachedResult {
    public final DialogMessage message;
    public final FilterSettings settings;

    public CachedResult(DialogMessage message, FilterSettings settings) {
        this.message = message;
        this.settings = settings;
    }
}
