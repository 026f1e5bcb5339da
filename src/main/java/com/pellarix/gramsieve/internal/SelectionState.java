/*
 * Immutable pair of selection anchors plus a flag for whether the handles are crossed, with value
 * equality over all three fields.
 */
package com.pellarix.gramsieve.internal;

public final class SelectionState {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public SelectionState(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        super();
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    // Bit 1 of the mask keeps the old start, bit 2 keeps the old end.
    public static SelectionState copy(SelectionState selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        // For example, mask 3 keeps both old anchors and takes only handlesCrossed from the
        // arguments, while mask 0 uses every argument.
        SelectionAnchor newStart = (mask & 1) != 0 ? selection.start : start;
        SelectionAnchor newEnd = (mask & 2) != 0 ? selection.end : end;
        return new SelectionState(newStart, newEnd, handlesCrossed);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionState)) {
            return false;
        }
        SelectionState other = (SelectionState) o;
        if (!Checks.areEqual(start, other.start)) {
            return false;
        }
        if (!Checks.areEqual(end, other.end)) {
            return false;
        }
        return handlesCrossed == other.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines as (start * 31 + end) * 31 + flag hash; start and end must be non-null here
        // because their hashCode is called directly.
        int i = start.hashCode() * 31;
        int i1 = (end.hashCode() + i) * 31;
        return Boolean.hashCode(handlesCrossed) + i1;
    }

    @Override
    public final String toString() {
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }
}
