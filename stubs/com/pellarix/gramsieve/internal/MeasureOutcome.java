// Stand-in: Compose's MeasureResult under the name the box measure policy returns.
package com.pellarix.gramsieve.internal;

/**
 * What a measure policy returns; every concrete outcome is a {@link MeasureResult}.
 */
public abstract class MeasureOutcome extends LayoutResult {
    protected MeasureOutcome() {
    }
}
