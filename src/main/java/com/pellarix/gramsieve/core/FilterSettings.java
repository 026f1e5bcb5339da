/*
 * Immutable holder for one filter's switches, action, pattern and label; the constructor sets
 * every field once.
 */
package com.pellarix.gramsieve.core;

public final class FilterSettings {
    public final boolean enabled;
    public final boolean caseSensitive;
    public final FilterConfig.Action action;
    public final String pattern;
    public final String label;

    public FilterSettings(boolean enabled, boolean caseSensitive, FilterConfig.Action action, String pattern, String label) {
        this.enabled = enabled;
        this.caseSensitive = caseSensitive;
        this.action = action;
        this.pattern = pattern;
        this.label = label;
    }

    /**
     * Starting values: disabled, case-insensitive, action HIDE, with empty pattern and label.
     */
    public static FilterSettings defaults() {
        return new FilterSettings(false, false, FilterConfig.Action.HIDE, "", "");
    }
}
