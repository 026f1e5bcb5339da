/*
 * An immutable snapshot that compares by value: equals and hashCode both cover all eight fields,
 * so a new snapshot equal to the stored one counts as an unchanged repeat, while any one differing
 * field, thread and outcome included, makes it differ.
 */
package com.pellarix.gramsieve.internal;

import java.util.Objects;

/**
 * What StatsCounter last logged for a source record, compared to skip unchanged repeats.
 */
public final class CacheKey3 {
    public final String name;
    public final CounterKind kind;
    public final boolean verified;
    public final int fileRef;
    public final int fileRefLen;
    public final int workerCount;
    public final String thread;
    public final String outcome;

    public CacheKey3(String name, CounterKind kind, boolean verified, int fileRef, int fileRefLen, int workerCount,
            String thread, String outcome) {
        this.name = name;
        this.kind = kind;
        this.verified = verified;
        this.fileRef = fileRef;
        this.fileRefLen = fileRefLen;
        this.workerCount = workerCount;
        this.thread = thread;
        this.outcome = outcome;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey3)) {
            return false;
        }
        CacheKey3 k = (CacheKey3) o;
        // The primitives and the enum kind compare with ==, and the three strings use
        // Objects.equals, so two null names, threads or outcomes count as equal.
        return verified == k.verified && fileRef == k.fileRef && fileRefLen == k.fileRefLen
                && workerCount == k.workerCount && kind == k.kind && Objects.equals(name, k.name)
                && Objects.equals(thread, k.thread) && Objects.equals(outcome, k.outcome);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, kind, verified, fileRef, fileRefLen, workerCount, thread, outcome);
    }
}
