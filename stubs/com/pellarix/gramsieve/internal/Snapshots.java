// Stand-in: Compose's snapshot record helpers (readable, writableRecord, notifyWrite).
package com.pellarix.gramsieve.internal;

/**
 * Record lookup for state objects. The stand-in runs everything in the global snapshot: a
 * state's readable record is its newest one not written after the current snapshot, and a write
 * from a snapshot without its own record first adds one, copied from the record read.
 */
public final class Snapshots {
    public static final Object lock = new Object();
    private static final GlobalSnapshot GLOBAL = new GlobalSnapshot();

    private Snapshots() {
    }

    public static Snapshot current() {
        return GLOBAL;
    }

    /** The record current() reads, without reporting a read. */
    public static TimedNode currentRecord(TimedNode first) {
        long id = current().id();
        TimedNode found = null;
        for (TimedNode record = first; record != null; record = record.next) {
            if (record.id <= id && (found == null || record.id > found.id)) {
                found = record;
            }
        }
        if (found == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken");
        }
        return found;
    }

    /** The record current() reads for the state. */
    public static TimedNode readable(TimedNode first, AbstractRecordHolder state) {
        return currentRecord(first);
    }

    /** The state's record for the snapshot, added to the state's records if it has none. */
    public static TimedNode writableRecord(TimedNode first, AbstractRecordHolder state, Snapshot snapshot, TimedNode readRecord) {
        if (readRecord.id == snapshot.id()) {
            return readRecord;
        }
        TimedNode record = readRecord.create(snapshot.id());
        record.assign(readRecord);
        record.next = state.getFirstRecord();
        state.assignRecord(record);
        return record;
    }

    private static final java.util.List<Runnable> globalWriteObservers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Runs observer after each write to a state in the global snapshot (registerGlobalWriteObserver). */
    public static void registerGlobalWriteObserver(Runnable observer) {
        globalWriteObservers.add(observer);
    }

    public static void unregisterGlobalWriteObserver(Runnable observer) {
        globalWriteObservers.remove(observer);
    }

    /** Tells the global write observers that a state changed. */
    public static void notifyGlobalWrite() {
        for (Runnable observer : globalWriteObservers) {
            observer.run();
        }
    }

    public static void notifyWrite(Snapshot snapshot, AbstractRecordHolder state) {
        ConfigConsumer observer = snapshot.writeObserver;
        if (observer != null) {
            observer.invoke(state);
        }
    }
}
