/*
 * Value type that turns a bias into a horizontal offset within the free space, mirrored for
 * right-to-left text.
 */
package com.pellarix.gramsieve.internal;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    public final int align(int i, int i2, TextDirection textDirection) {
        float f = this.bias;
        // Bias -1 gives 0 and bias 1 gives the whole gap: with i=0, i2=100 and bias 0.5, Ltr
        // yields round(1.5*50)=75 and Rtl yields round(0.5*50)=25.
        return Math.round((1 + (textDirection == TextDirection.Ltr ? f : f * (-1))) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringUtil.appendFloatAndClose(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
