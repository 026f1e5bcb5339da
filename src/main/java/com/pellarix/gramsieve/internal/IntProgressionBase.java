package com.pellarix.gramsieve.internal;

/**
 * Ints from first towards last in steps of step (a Kotlin IntProgression). last is moved back to
 * the last value the steps actually reach, so 1, 10 by 4 runs 1, 5, 9 and keeps last 9.
 */
public class IntProgressionBase {
    public final int first;
    public final int last;
    public final int step;

    public IntProgressionBase(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException();
        }
        this.first = first;
        this.step = step;
        if (step > 0 && first < last) {
            this.last = last - (int) Math.floorMod((long) last - first, (long) step);
        } else if (step < 0 && first > last) {
            this.last = last + (int) Math.floorMod((long) first - last, (long) -step);
        } else {
            this.last = last;
        }
    }

    /** True when the steps never reach a value: first above last going up, or below it going down. */
    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
