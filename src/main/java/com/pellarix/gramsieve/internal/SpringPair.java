package com.pellarix.gramsieve.internal;

/**
 * Two values of a pull gesture: primary the raw distance pulled, secondary the offset shown, which
 * advance moves (never above 0 pulled back past the start).
 */
public final class SpringPair {
    public final Spring primary = new Spring();
    public final Spring secondary = new Spring();

    /** Moves the shown offset to position, clamped at 0. */
    public void advance(float position) {
        secondary.setPrimitive(Math.max(0f, position));
    }

    /** One float value that is read and replaced. */
    public static final class Spring {
        private volatile float value;

        public float getPrimitive() {
            return value;
        }

        public void setPrimitive(float value) {
            this.value = value;
        }
    }
}
