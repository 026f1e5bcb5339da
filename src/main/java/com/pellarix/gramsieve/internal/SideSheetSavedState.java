/*
 * Carries a side sheet behavior's state integer through a Parcel so the sheet can be restored.
 */
package com.pellarix.gramsieve.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelCreator(7);
    public final int state;

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // Starting from EMPTY_STATE means no parent view state is stored, only the behavior's
        // state.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.state;
    }

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The state is written after the superclass data, matching the read order in the Parcel
        // constructor.
        parcel.writeInt(this.state);
    }
}
