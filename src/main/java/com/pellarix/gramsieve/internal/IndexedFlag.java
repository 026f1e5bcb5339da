/*
 * Immutable pair of an index and an enabled flag with value equality, so equal pairs also hash
 * alike.
 */
package com.pellarix.gramsieve.internal;

public final class IndexedFlag {
    public final int index;
    public final boolean enabled;

    public IndexedFlag(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedFlag) {
            IndexedFlag rhs = (IndexedFlag) obj;
            return this.enabled == rhs.enabled && this.index == rhs.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so (3, true) hashes to 1231*31+3.
        return Boolean.hashCode(this.enabled) * 31 + this.index;
    }

    @Override
    public final String toString() {
        Integer i = this.index;
        Boolean b = this.enabled;
        Object[] fieldValues = {i, b};
        // The labels come from splitting the literal on ';', and each is paired by position with
        // fieldValues, giving for example IndexedFlag[j=3, k=true].
        String[] fieldNames = "j;k".length() == 0 ? new String[0] : "j;k".split(";");
        StringBuilder className = new StringBuilder();
        className.append(IndexedFlag.class.getSimpleName());
        className.append("[");
        for (int i2 = 0; i2 < fieldNames.length; i2++) {
            className.append(fieldNames[i2]);
            className.append("=");
            className.append(fieldValues[i2]);
            if (i2 != fieldNames.length - 1) {
                className.append(", ");
            }
        }
        className.append("]");
        return className.toString();
    }
}
