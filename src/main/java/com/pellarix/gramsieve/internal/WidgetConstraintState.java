package com.pellarix.gramsieve.internal;

/**
 * The solving state of one widget on one axis: its start anchor node and the steps that link
 * and resolve it.
 */
public abstract class WidgetConstraintState {
    public final ConstraintWidget widget;
    public final BaseTask startAnchor = new BaseTask(this);

    public WidgetConstraintState() {
        this(null);
    }

    public WidgetConstraintState(ConstraintWidget widget) {
        this.widget = widget;
    }

    /** A node of this widget can be worked out; sets its value when it can. */
    public abstract void applyDimensionRatio(ConstraintElement node);

    public abstract boolean canResolve();

    public abstract void resetState();

    public abstract void resolveHorizontal();

    public abstract void resolveVertical();
}
