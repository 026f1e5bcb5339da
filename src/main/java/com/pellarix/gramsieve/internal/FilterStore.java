package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * The filter config that a panel reads and edits.
 */
public final class FilterStore {
    public FilterConfig config;

    public FilterStore(FilterConfig config) {
        this.config = config;
    }
}
