// Stand-in: the Parcelable creators of Compose's parcelable snapshot states.
package com.pellarix.gramsieve.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a state back from a parcel; kind 9 is the long state, which is written as one long.
 */
public final class StateCreator implements Parcelable.Creator<LongStateHolder> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public LongStateHolder createFromParcel(Parcel parcel) {
        if (kind != 9) {
            throw new IllegalStateException("No parcelable state of kind " + kind);
        }
        return new LongStateHolder(parcel.readLong());
    }

    @Override
    public LongStateHolder[] newArray(int size) {
        return new LongStateHolder[size];
    }
}
