/*
 * Adds a delta to a current value. A delta pointing the same way as the value is damped, and the
 * damping grows as the magnitude grows.
 */
package com.pellarix.gramsieve.internal;

public final class SpringVelocityAnimator implements BinaryFunction {
    public final float factor;

    public SpringVelocityAnimator(float f) {
        this.factor = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float value = ((Float) obj).floatValue();
        float delta = ((Float) obj2).floatValue();
        float f = 20.0f * this.factor;
        float abs = Math.abs((delta / 2.0f) + value);
        // The scale is 20f divided by sqrt(|value + delta/2| times 20f), clamped to between
        // MIN_VALUE and 1. With factor 1, value 70 and delta 20: 20/sqrt(1600) = 0.5, so the
        // result is 20 × 0.5 + 70 = 80.
        float scale = KeyMatcher.clamp(f / ((float) Math.sqrt((abs < Float.MIN_VALUE ? Float.MIN_VALUE : abs) * f)), Float.MIN_VALUE, 1.0f);
        // Damp the delta only when it points the same way as the current value
        return Math.signum(value) == Math.signum(delta) ? delta * scale + value : delta + value;
    }
}
