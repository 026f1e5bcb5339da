/*
 * Completion handle built for a widget constraint state; adds no behavior.
 */
package com.pellarix.gramsieve.internal;

public final class WidgetCompletionHandle extends CompletionHandle {
    public WidgetCompletionHandle(WidgetConstraintState widgetConstraintState) {
        super(widgetConstraintState);
    }
}
