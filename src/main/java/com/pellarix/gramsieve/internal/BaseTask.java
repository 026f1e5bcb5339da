package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

/**
 * A node of a constraint graph: a position or size that gets its value once the nodes in
 * dependencies have theirs, and then tells the nodes in dependents.
 */
public class BaseTask implements ConstraintElement {
    public final WidgetConstraintState owner;
    public int type;
    public int value;
    public int margin;
    /** Set once value is final. */
    public boolean resolved;
    /** Set once every dependency is resolved, so the value can be worked out. */
    public boolean valid;
    /** Set when the node must not be worked out (its value comes from elsewhere). */
    public boolean invalid;
    /** Centred between its anchors instead of offset by margin. */
    public boolean centered;
    public final ArrayList dependencies = new ArrayList();
    public final ArrayList dependents = new ArrayList();

    public BaseTask(WidgetConstraintState owner) {
        this.owner = owner;
    }

    /** Fixes the value and tells every dependent; later calls change nothing. */
    public void complete(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        ArrayList snapshot = new ArrayList(dependents);
        for (Object dependent : snapshot) {
            ((ConstraintElement) dependent).update((ConstraintElement) dependent);
        }
    }

    public final void setValue(int value) {
        complete(value);
    }

    /** Forgets the value and every link. */
    public void reset() {
        resolved = false;
        valid = false;
        centered = false;
        value = 0;
        margin = 0;
        dependencies.clear();
        dependents.clear();
    }

    /** Once every dependency is resolved, the owner (if any) works out this node's value. */
    @Override
    public void update(ConstraintElement node) {
        for (Object dependency : dependencies) {
            if (!((BaseTask) dependency).resolved) {
                return;
            }
        }
        valid = true;
        if (owner != null) {
            owner.applyDimensionRatio(this);
        }
    }
}
