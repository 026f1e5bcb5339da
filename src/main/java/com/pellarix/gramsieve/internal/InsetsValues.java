/*
 * Immutable left, top, right and bottom insets that convert to and from android.graphics.Insets
 * and compare by value.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Insets;

public final class InsetsValues {
    public static final InsetsValues NONE = new InsetsValues(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public InsetsValues(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    public static InsetsValues of(int i, int i2, int i3, int i4) {
        // All-zero input returns the shared NONE instance; equals still compares values, so
        // callers need not rely on identity.
        return (i == 0 && i2 == 0 && i3 == 0 && i4 == 0) ? NONE : new InsetsValues(i, i2, i3, i4);
    }

    public static InsetsValues fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform() {
        int i = this.right;
        int i2 = this.bottom;
        // Insets.of takes left, top, right and bottom in that order.
        return Insets.of(this.left, this.top, i, i2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only objects of exactly this class can be equal.
        if (other == null || InsetsValues.class != other.getClass()) {
            return false;
        }
        InsetsValues that = (InsetsValues) other;
        return this.bottom == that.bottom && this.left == that.left && this.right == that.right && this.top == that.top;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination of the four sides in declaration order.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return StringUtil.appendIntAndClose(sb, this.bottom, '}');
    }

}
