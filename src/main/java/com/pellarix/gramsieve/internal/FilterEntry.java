/*
 * Record pairing a filter config, message and settings with a display label and an action. The
 * constructor fills defaults.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.core.FilterConfig;

public final class FilterEntry {

    public final FilterConfig config;
    public final DialogMessage filter;
    public final FilterSettings matcher;
    public final String label;
    public final ChildListInfo action;
    /**
     * Both tags are stored as given and nothing in this class reads them.
     */
    public final Object tagA;
    public final Object tagB;

    public FilterEntry(FilterConfig config, DialogMessage filter, FilterSettings matcher, ChildListInfo action, Object tagA, Object tagB) {
        this.config = config;
        this.filter = filter;
        this.matcher = matcher;
        // A null filter gives an empty label instead of failing.
        this.label = filter == null ? "" : filter.text();
        // A null action falls back to ChildListInfo.EMPTY, so readers need no null check for it.
        this.action = action == null ? ChildListInfo.EMPTY : action;
        this.tagA = tagA;
        this.tagB = tagB;
    }
}
