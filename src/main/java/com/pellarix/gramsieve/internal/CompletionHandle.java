/*
 * Task that resolves once with an int value and then tells each of its dependents to update. The
 * constructor sets type 2 for a ScopedHost owner and type 3 for any other owner.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

public class CompletionHandle extends BaseTask {
    public int auxiliaryValue;

    public CompletionHandle(WidgetConstraintState owner) {
        super(owner);
        if (owner instanceof ScopedHost) {
            this.type = 2;
        } else {
            this.type = 3;
        }

    }

    @Override
    public final void complete(int value) {
        // Only the first call has any effect; later values are ignored, and dependents are not
        // notified again.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;

            ArrayList dependents = this.dependents;
            int count = dependents.size();
            for (int index = 0; index < count; index++) {
                ConstraintElement element = (ConstraintElement) dependents.get(index);
                element.update(element);
            }
        }

    }
}
