package com.pellarix.gramsieve.internal;

/**
 * What ViewFilterUtils.resolveViewState did to a view's filter state.
 */
public enum ViewFilterAction {
    /** Nothing changed. */
    NONE,
    /** The filter was applied to an unfiltered view. */
    APPLY,
    /** A filter for another message or action replaced the old one. */
    REPLACE,
    /** The same filter was applied again after the view drifted. */
    REFRESH,
    /** The filter was undone. */
    RESTORE
}
