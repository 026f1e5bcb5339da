// Stand-in: Compose's ContentDataType, the kind of value an autofillable node holds.
package com.pellarix.gramsieve.internal;

/**
 * An autofill data type by its platform code (View.AUTOFILL_TYPE_*).
 */
public final class ValueTransform {
    public final int dataType;

    public ValueTransform(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueTransform && ((ValueTransform) other).dataType == dataType;
    }

    @Override
    public int hashCode() {
        return dataType;
    }
}
