package com.pellarix.gramsieve.internal;

/**
 * One fetch in flight in EntryStore: its key parts, the store generation it began in, the two
 * callback slots, and whether it was cancelled.
 */
public final class FetchingState {
    public final int kind;
    public final long owner;
    public final long id;
    public final long generation;
    public FetchCallback first;
    public FetchCallback second;
    public boolean cancelled;

    public FetchingState(int kind, long owner, long id, long generation, FetchCallback first, FetchCallback second) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
        this.generation = generation;
        this.first = first;
        this.second = second;
    }
}
