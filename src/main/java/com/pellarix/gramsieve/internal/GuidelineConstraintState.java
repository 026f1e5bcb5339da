/*
 * Resolves a guideline's single position for the constraint solver. Its start anchor is tied to
 * the parent's start or end on the axis chosen by orientation, offset by a margin or centered, and
 * both of the widget's anchors on that axis then depend on it. Orientation 1 uses the horizontal
 * group and writes horizontalValue; any other orientation uses the vertical group and
 * verticalValue. The widget must be a ConstraintLayoutParams, or the casts fail.
 */
package com.pellarix.gramsieve.internal;

public final class GuidelineConstraintState extends WidgetConstraintState {

    public GuidelineConstraintState(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override // com.pellarix.gramsieve.internal.WidgetConstraintState
    public final void applyDimensionRatio(ConstraintElement constraintElement) {
        // This runs only when the start anchor is valid and not invalid. It also needs at least
        // one dependency, which resolveHorizontal adds.
        BaseTask baseTask = this.startAnchor;
        if (!baseTask.valid || baseTask.invalid) {
            return;
        }
        BaseTask reference = (BaseTask) baseTask.dependencies.get(0);
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) this.widget;
        // Scales the first dependency's value by ratio and rounds half up for non-negative
        // results: 101 × 0.5 = 50.5, and adding 0.5 gives 51.
        baseTask.setValue((int) ((reference.value * constraintLayoutParams.ratio) + 0.5f));
    }

    @Override // com.pellarix.gramsieve.internal.WidgetConstraintState
    public final boolean canResolve() {
        return false;
    }

    @Override // com.pellarix.gramsieve.internal.WidgetConstraintState
    public final void resetState() {
        this.startAnchor.reset();
    }

    @Override // com.pellarix.gramsieve.internal.WidgetConstraintState
    public final void resolveHorizontal() {
        ConstraintWidget constraintWidget = this.widget;
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) constraintWidget;
        int startMargin = constraintLayoutParams.startMargin;
        int endMargin = constraintLayoutParams.endMargin;
        if (constraintLayoutParams.orientation == 1) {
            BaseTask baseTask = this.startAnchor;
            // A value of -1 marks an unset margin. A start margin wins over an end margin, and an
            // end margin of 40 alone becomes an offset of -40 from the parent's end.
            if (startMargin != -1) {
                baseTask.dependencies.add(constraintWidget.anchors.horizontalGroup.start);
                this.widget.anchors.horizontalGroup.start.dependents.add(baseTask);
                baseTask.margin = startMargin;
            } else if (endMargin != -1) {
                baseTask.dependencies.add(constraintWidget.anchors.horizontalGroup.end);
                this.widget.anchors.horizontalGroup.end.dependents.add(baseTask);
                baseTask.margin = -endMargin;
            } else {
                // When neither margin is set, the anchor is flagged centered and tied to the
                // parent's end, with no margin assigned.
                baseTask.centered = true;
                baseTask.dependencies.add(constraintWidget.anchors.horizontalGroup.end);
                this.widget.anchors.horizontalGroup.end.dependents.add(baseTask);
            }
            // Both horizontal anchors of the widget wait on the guideline's start anchor.
            addDependency(this.widget.horizontalAnchors.start);
            addDependency(this.widget.horizontalAnchors.end);
            return;
        }
        BaseTask baseTask = this.startAnchor;
        if (startMargin != -1) {
            baseTask.dependencies.add(constraintWidget.anchors.verticalGroup.start);
            this.widget.anchors.verticalGroup.start.dependents.add(baseTask);
            baseTask.margin = startMargin;
        } else if (endMargin != -1) {
            baseTask.dependencies.add(constraintWidget.anchors.verticalGroup.end);
            this.widget.anchors.verticalGroup.end.dependents.add(baseTask);
            baseTask.margin = -endMargin;
        } else {
            baseTask.centered = true;
            baseTask.dependencies.add(constraintWidget.anchors.verticalGroup.end);
            this.widget.anchors.verticalGroup.end.dependents.add(baseTask);
        }
        addDependency(this.widget.verticalAnchors.start);
        addDependency(this.widget.verticalAnchors.end);
    }

    @Override // com.pellarix.gramsieve.internal.WidgetConstraintState
    public final void resolveVertical() {
        ConstraintWidget constraintWidget = this.widget;
        if (((ConstraintLayoutParams) constraintWidget).orientation == 1) {
            constraintWidget.horizontalValue = this.startAnchor.value;
        } else {
            constraintWidget.verticalValue = this.startAnchor.value;
        }
    }

    /**
     * Links node both ways: it becomes a dependent of the start anchor, and the start anchor
     * becomes one of its dependencies.
     */
    public final void addDependency(BaseTask node) {
        BaseTask baseTask = this.startAnchor;
        baseTask.dependents.add(node);
        node.dependencies.add(baseTask);
    }
}
