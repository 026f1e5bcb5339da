package com.pellarix.gramsieve.internal;

/**
 * Each side is first minus second, clamped at 0 so a larger second inset never produces a negative
 * value. For example, a top of 10 minus 14 gives 0, not -4.
 */
public final class MetricDifference implements WindowInsets2 {
    public final WindowInsets2 first;
    public final WindowInsets2 second;

    public MetricDifference(WindowInsets2 first, WindowInsets2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getTop(ScrollContainer scrollContainer) {
        int i = first.getTop(scrollContainer) - second.getTop(scrollContainer);
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final int getLeft(ScrollContainer scrollContainer, TextDirection textDirection) {
        int i = first.getLeft(scrollContainer, textDirection) - second.getLeft(scrollContainer, textDirection);
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final int getRight(ScrollContainer scrollContainer, TextDirection textDirection) {
        int i = first.getRight(scrollContainer, textDirection) - second.getRight(scrollContainer, textDirection);
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public final int getBottom(ScrollContainer scrollContainer) {
        int i = first.getBottom(scrollContainer) - second.getBottom(scrollContainer);
        if (i < 0) {
            return 0;
        }
        return i;
    }

    /**
     * Operand order counts in equals and hashCode, so a minus b is not equal to b minus a.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MetricDifference other)) return false;
        return Checks.areEqual(other.first, first) && Checks.areEqual(other.second, second);
    }

    @Override
    public final int hashCode() {
        return second.hashCode() + first.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "(" + first + " - " + second + ")";
    }
}
