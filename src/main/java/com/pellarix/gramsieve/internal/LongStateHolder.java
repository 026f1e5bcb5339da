/*
 * Snapshot-aware mutable long. Values live in a chain of LongRecord entries. Reads pick the record
 * that the current snapshot can see. Writes get a writable record under the snapshot lock and then
 * notify observers. When parcelled, only the current value is written.
 */
package com.pellarix.gramsieve.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongStateHolder extends AbstractRecordHolder implements Parcelable, PolicyState, ValueProvider, MutableValue {
    public static final Parcelable.Creator<LongStateHolder> CREATOR = new StateCreator(9);
    public LongRecord state;

    public LongStateHolder(long j) {
        Snapshot snapshot = Snapshots.current();
        LongRecord record = new LongRecord(snapshot.id(), j);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // after the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new LongRecord(1L, j);
        }
        this.state = record;
    }

    @Override
    public final TimedNode getFirstRecord() {
        return this.state;
    }

    @Override
    public final ContextKeys getPolicy() {
        return ContextKeys.structuralPolicy;
    }

    @Override
    public final TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode proposed) {
        LongRecord currentRecord = (LongRecord) current;
        LongRecord proposedRecord = (LongRecord) proposed;
        // Conflicting writes merge only when both sides hold the same value; null signals that the
        // conflict cannot be merged.
        if (currentRecord.value == proposedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public final void assignRecord(TimedNode value) {
        this.state = (LongRecord) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getLong() {
        return ((LongRecord) Snapshots.readable(this.state, this)).value;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLong());
    }

    public final void setLong(long j) {
        LongRecord record = (LongRecord) Snapshots.currentRecord(this.state);
        // Writing a value equal to the current one does nothing, so no write notification is sent.
        if (record.value != j) {
            LongRecord firstRecord = this.state;
            Snapshot snapshot;
            // The writable record is fetched and updated under the lock, and notifyWrite runs
            // after the lock is released.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.current();
                LongRecord writable = (LongRecord) Snapshots.writableRecord(firstRecord, this, snapshot, record);
                writable.value = j;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        setLong(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongRecord) Snapshots.currentRecord(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the long value goes into the parcel; the record chain does not.
        parcel.writeLong(getLong());
    }
}
