// Stand-in: Compose's Dp value class (a length in density-independent pixels).
package com.pellarix.gramsieve.internal;

/**
 * A length in dp.
 */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue && Float.compare(((DpValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
