/*
 * Immutable vertical alignment given by a bias; equality and hashing use the bias value.
 */
package com.pellarix.gramsieve.internal;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    public final int alignOffset(int size, int  space) {
        // Bias -1 gives 0, 0 centres, and 1 gives space minus size: for size 20 in space 100, bias
        // 0 gives 40 and bias 1 gives 80. Math.round rounds halves up, so space 101 at bias 0
        // gives 41.
        return Math.round((1.0f + this.bias) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringUtil.appendFloatAndClose(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
