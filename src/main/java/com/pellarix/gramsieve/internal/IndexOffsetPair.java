/*
 * Immutable pair of an int index and a long offset; equality and hashing use both values.
 */
package com.pellarix.gramsieve.internal;

public final class IndexOffsetPair {
    public final int index;
    public final long offset;

    public IndexOffsetPair(int i, long j) {
        this.index = i;
        this.offset = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexOffsetPair)) {
            return false;
        }
        IndexOffsetPair that = (IndexOffsetPair) obj;
        return this.index == that.index && this.offset == that.offset;
    }

    @Override
    public final int hashCode() {
        // 31 times the index hash plus the offset hash, consistent with equals.
        return Long.hashCode(this.offset) + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        Integer valueOf = this.index;
        Long valueOf2 = this.offset;
        Object[] objArr = new Object[2];
        int i = 0;
        objArr[0] = valueOf;
        objArr[1] = valueOf2;
        // Field labels come from splitting this string on ';' and are paired with objArr by
        // position; index 3 and offset 10 give IndexOffsetPair[j=3, k=10].
        String standbyCode = "j;k";
        String[] splitResult;
        if (standbyCode.length() == 0) {
            splitResult = new String[0];
        } else {
            splitResult = standbyCode.split(";");
        }
        StringBuilder b = new StringBuilder();

        b.append(IndexOffsetPair.class.getSimpleName());
        b.append("[");
        for (; i < splitResult.length; i++) {
               b.append(splitResult[i]);
               b.append("=");
               b.append(objArr[i]);
               // No separator follows the last pair.
               if (i != splitResult.length - 1) {
                   b.append(", ");
               }
        }
        b.append("]");

        return b.toString();
    }
}
