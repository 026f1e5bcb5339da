package com.pellarix.gramsieve.internal;

/**
 * The timed stages of the hooks, reported per stage by MenuItemInjector.reportTiming and summed
 * by StallMonitor.
 */
public enum HookMetric {
    BIND,
    DEFERRED,
    PREPARE,
    FILTER,
    BOUND,
    EXPOSURE,
    POST_BIND,
    MENU_INJECT,
    SETTINGS_COMPUTE
}
