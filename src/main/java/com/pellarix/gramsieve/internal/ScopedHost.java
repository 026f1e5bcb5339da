package com.pellarix.gramsieve.internal;

/**
 * The solving state of a widget on the horizontal axis.
 */
public abstract class ScopedHost extends WidgetConstraintState {
}
