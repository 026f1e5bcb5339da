/*
 * Rebuilds saved states from a Parcel and allocates arrays of them, choosing the concrete type by
 * the kind fixed at construction. Kind 7 is the only kind handled; any other kind throws
 * IllegalStateException from both methods.
 */
package com.pellarix.gramsieve.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of the module's saved states, chosen by kind (7: a side sheet's state).
 */
public final class ParcelCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 7:
                return (T) new SideSheetSavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("unknown saved state kind " + this.kind);
        }
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // Passes null as the class loader to the two-argument form.
        return createFromParcel(parcel, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // Must list the same kinds as createFromParcel so the array type matches the created
        // objects.
        switch (this.kind) {
            case 7:
                return (T[]) new SideSheetSavedState[size];
            default:
                throw new IllegalStateException("unknown saved state kind " + this.kind);
        }
    }
}
