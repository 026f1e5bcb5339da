/*
 * Keeps the parent's saved state and writes it first to the parcel; the parcel constructor reads
 * it back first, so subclasses must write and read their own values after it.
 */
package com.pellarix.gramsieve.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A saved view state that carries its parent's saved state (superState) ahead of its own values.
 */
public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    protected SavedStateBase() {
        this.superState = null;
    }

    protected SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // The framework's empty marker is stored as null, so only real parent state is written.
        this.superState = superState != AbsSavedState.EMPTY_STATE ? superState : null;
    }

    protected SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        this.superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
