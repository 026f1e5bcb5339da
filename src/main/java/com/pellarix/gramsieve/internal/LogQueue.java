/*
 * Buffers log events for a background writer thread. enqueue and enqueueCallback trim fields,
 * apply per-queue caps and assign a global sequence number. The writer drains entries with poll,
 * which returns the lowest-sequence head across the normal, warn, pending and summary deques. The
 * deques, the dedup map and the plain long fields are shared state guarded by lock, and methods
 * that call lock.notifyAll throw IllegalMonitorStateException if the caller does not hold it.
 * Repeated ERROR entries within 2 seconds are collapsed and later reported as WARN summary events.
 */
package com.pellarix.gramsieve.internal;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LogQueue {
    public static final Stopwatch DEFAULT_CLOCK = new Stopwatch(15);
    public final AtomicLong flushes = new AtomicLong();
    /**
     * Batching delay for non-urgent entries: 250,000,000 ns, or 250 ms, after the entry that armed
     * a fresh deadline.
     */
    public final long flushDelayNanos;
    /**
     * Zero means an immediate flush is wanted or no deadline is armed; signal arms a new deadline
     * only when this is zero.
     */
    public long flushDeadlineNanos;
    public final AtomicLong maxLatency = new AtomicLong();
    public long flushedMarker;
    public boolean dead;
    public boolean closed;
    public final AtomicLong fileErrors = new AtomicLong();
    public final Stopwatch clock;
    /**
     * Caps are 752 normal entries, 120 shared by WARN and ERROR in warnQueue, and 16 pending
     * callbacks.
     */
    public final int normalCap;
    public final int warnCap;
    public final int pendingCap;
    public Thread writerThread;
    public final LogPipeline store;
    public final AtomicLong writeErrors = new AtomicLong();
    public final Object lock = new Object();
    public final ArrayDeque normalQueue = new ArrayDeque();
    public final ArrayDeque warnQueue = new ArrayDeque();
    public final ArrayDeque pendingQueue = new ArrayDeque();
    /**
     * Holds generated duplicate-summary WARN events; flushSuppressed caps it at 128.
     */
    public final ArrayDeque summaryQueue = new ArrayDeque();
    /**
     * Keys are joined ERROR fields. Insertion order means iteration starts at the oldest record,
     * which is the one the 128-entry cap evicts first.
     */
    public final LinkedHashMap dedupMap = new LinkedHashMap();
    /**
     * Incremented under lock before every addLast on any deque, so each deque holds strictly
     * increasing sequences and peekNext can merge them in global order.
     */
    public long sequence = 0;
    public long lastFlushed = 0;
    public long lastQueued = 0;
    public long flushRequests = 0;
    public long pendingFlushSeq = 0;
    public boolean shuttingDown = false;
    public final AtomicLong queuedCount = new AtomicLong();
    public final AtomicLong queuedPeak = new AtomicLong();
    public final AtomicLong signals = new AtomicLong();
    public final AtomicLong statsWritten = new AtomicLong();
    public final AtomicLong statsFailed = new AtomicLong();
    public final AtomicLong statsDropped = new AtomicLong();
    public final AtomicLong statsDroppedWarn = new AtomicLong();
    public final AtomicLong statsDeduplicated = new AtomicLong();
    public final AtomicLong statsTruncated = new AtomicLong();
    public final AtomicLong rotations = new AtomicLong();
    public final AtomicLong totalLatency = new AtomicLong();

    public LogQueue(LogPipeline store) {
        this.store = store;
        Stopwatch clock = DEFAULT_CLOCK;
        this.clock = clock;
        this.normalCap = 752;
        this.warnCap = 120;
        this.pendingCap = 16;
        this.flushDelayNanos = 250000000L;
    }

    public static QueueEntry older(QueueEntry queueEntry, QueueEntry queueEntry2) {
        // Returns the entry with the smaller sequence; a null argument counts as absent and ties
        // keep the first argument. For sequences 7 and 5, the result is the entry with 5.
        return queueEntry2 == null ? queueEntry : (queueEntry != null && queueEntry2.sequence >= queueEntry.sequence) ? queueEntry : queueEntry2;
    }

    /**
     * Limits a string to i UTF-8 bytes, counting the 14-byte marker. With i = 256, code points are
     * kept while their running byte total stays at or below 242, then the marker is appended. A
     * 300-char ASCII string ends up as 242 chars plus the marker. Null becomes "", and empty or
     * fitting strings are returned unchanged.
     */
    public static String truncate(String str, int i) {
        int i2;
        if (str != null && !str.isEmpty()) {
            // length() > i already proves the string is too long, so the byte count is computed
            // only when that check fails.
            if (str.length() > i || utf8Length(str) > i) {
                int max = Math.max(0, i - utf8Length("[...truncated]"));
                StringBuilder sb = new StringBuilder(Math.min(str.length(), i));
                int i3 = 0;
                for (int i4 = 0; i4 < str.length(); i4 += Character.charCount(i2)) {
                    i2 = str.codePointAt(i4);
                    int i5 = i2 <= 127 ? 1 : i2 <= 2047 ? 2 : i2 <= 65535 ? 3 : 4;
                    i3 += i5;
                    if (i3 > max) {
                        break;
                    }
                    sb.appendCodePoint(i2);
                }
                sb.append("[...truncated]");
                return sb.toString();
            }
            return str;
        }
        return str == null ? "" : str;
    }

    public static int utf8Length(String str) {
        int i = 0;
        int codePointAt;
        for (int i2 = 0; i2 < str.length(); i2 += Character.charCount(codePointAt)) {
            codePointAt = str.codePointAt(i2);
            // 1 to 4 bytes by code point range; an unpaired surrogate falls in the 3-byte range.
            i += codePointAt <= 127 ? 1 : codePointAt <= 2047 ? 2 : codePointAt <= 65535 ? 3 : 4;
        }
        return i;
    }

    public final void signal(long j, boolean z) {
        this.lastQueued = j;
        this.signals.incrementAndGet();
        updateQueueSize();
        ensureWriter();
        // Urgent entries clear the deadline for an immediate flush. Otherwise only the first entry
        // after a cleared deadline arms it, so steady traffic cannot keep pushing the flush later.
        if (z) {
            this.flushDeadlineNanos = 0L;
        } else if (this.flushDeadlineNanos == 0) {
            this.clock.getClass();
            this.flushDeadlineNanos = System.nanoTime() + this.flushDelayNanos;
        }
        this.lock.notifyAll();
    }

    public final Stats flushStore() {
        Stats stats;
        try {
            ArrayList arrayList = ((LogFileManager) this.store.primary).writers;
            long j = 0;
            // Walks backward so that remove(size) does not shift writers that have not been
            // visited yet.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                LogFile logFile = (LogFile) arrayList.get(size);
                try {
                    BufferedWriter writer = logFile.writer;
                    if (writer != null) {
                        writer.flush();
                    }
                } catch (IOException | RuntimeException unused) {
                    // A failed flush counts as one error when close succeeds. When close also
                    // throws IOException, two are added instead.
                    long j2 = j + 1;
                    try {
                        logFile.close();
                        j = j2;
                    } catch (IOException unused2) {
                        j += 2;
                    }
                    arrayList.remove(size);
                }
            }
            stats = new Stats(0L, 0L, Math.max(0L, j), 0L);
        } catch (Exception unused3) {
            // A failure outside the per-writer handling is reported as a single error.
            stats = new Stats(0L, 0L, 1L, 0L);
        }
        return stats;
    }

    public final void closeStore() {
        // Only the first caller passes this check. The close itself runs outside the lock so that
        // slow I/O does not block producers.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        try {
            ((LogFileManager) this.store.primary).close();
        } catch (Exception unused) {
            this.writeErrors.incrementAndGet();
        }
    }

    public final void enqueue(LogEvent logEvent, long j) {
        boolean z;
        boolean z2 = logEvent.truncated;
        // Per-field byte limits: tag 256, source 512, message 6144, details 1280.
        String truncate = truncate(logEvent.tag, 256);
        String truncate2 = truncate(logEvent.source, 512);
        String truncate3 = truncate(logEvent.message, 6144);
        String truncate4 = truncate(logEvent.details, 1280);
        if (truncate.equals(logEvent.tag) && truncate2.equals(logEvent.source) && truncate3.equals(logEvent.message) && truncate4.equals(logEvent.details)) {
            z = false;
        } else {
            z = true;
        }
        logEvent.tag = truncate;
        logEvent.source = truncate2;
        logEvent.message = truncate3;
        logEvent.details = truncate4;
        // Keeps any truncation that was flagged before this call and adds the one just done.
        logEvent.truncated = z2 | z;
        synchronized (this.lock) {
            // Entries arriving during shutdown or after the writer is marked dead are counted as
            // dropped but still contribute to the latency and truncation stats.
            if (this.shuttingDown || this.dead) {
                this.statsDropped.incrementAndGet();
                if (logEvent.truncated) {
                    this.statsTruncated.incrementAndGet();
                }
                recordLatency(j);
                return;
            }
            if (logEvent.truncated) {
                this.statsTruncated.incrementAndGet();
            }
            this.clock.getClass();
            long nanoTime = System.nanoTime();
            // Evicts stale dedup records before the lookup, so an expired record is not mistaken
            // for a live duplicate.
            evictStale(nanoTime);
            if ("ERROR".equals(logEvent.level)) {
                // NUL separators keep different field splits apart: tag "ab" with source "c" does
                // not produce the same key as tag "a" with source "bc".
                String str = logEvent.tag + (char) 0 + logEvent.source + (char) 0 + logEvent.message + (char) 0 + logEvent.details;
                DedupRecord dedupRecord = (DedupRecord) this.dedupMap.get(str);
                if (dedupRecord != null) {
                    long j2 = nanoTime - dedupRecord.firstSeenNanos;
                    // A repeat within 2,000,000,000 ns of the first sighting only bumps the count;
                    // a negative difference is not treated as inside the window.
                    if (j2 >= 0 && j2 < 2000000000) {
                        dedupRecord.count++;
                        this.statsDeduplicated.incrementAndGet();
                        recordLatency(j);
                        return;
                    }
                    // An expired record that is no longer queued gets its suppressed count
                    // reported before a fresh record replaces it.
                    if (!dedupRecord.inQueue) {
                        flushSuppressed(dedupRecord);
                    }
                    this.dedupMap.remove(str);
                }
                // ERROR entries share warnQueue and warnCap with WARN entries.
                if (this.warnQueue.size() >= this.warnCap) {
                    this.statsDropped.incrementAndGet();
                    this.statsDroppedWarn.incrementAndGet();
                    recordLatency(j);
                    return;
                }
                long j3 = this.sequence + 1;
                this.sequence = j3;
                this.clock.getClass();
                logEvent.timestampMillis = System.currentTimeMillis();
                DedupRecord dedupRecord2 = new DedupRecord(logEvent, nanoTime);
                logEvent.dedup = dedupRecord2;
                this.dedupMap.put(str, dedupRecord2);
                LinkedHashMap linkedHashMap = this.dedupMap;
                // Keeps at most 128 records by removing from the front, which is the oldest
                // insertion, and reports suppressed counts first where the record is not queued.
                while (linkedHashMap.size() > 128) {
                    Iterator it = linkedHashMap.entrySet().iterator();
                    if (!it.hasNext()) {
                        break;
                    }
                    DedupRecord dedupRecord3 = (DedupRecord) ((Map.Entry) it.next()).getValue();
                    if (!dedupRecord3.inQueue) {
                        flushSuppressed(dedupRecord3);
                    }
                    it.remove();
                }
                this.warnQueue.addLast(new QueueEntry(j3, logEvent, null));
                // ERROR is urgent, so the deadline is cleared and the writer is woken right away.
                signal(j3, true);
                recordLatency(j);
                return;
            }
            boolean equals = "WARN".equals(logEvent.level);
            ArrayDeque arrayDeque = equals ? this.warnQueue : this.normalQueue;
            int i = equals ? this.warnCap : this.normalCap;
            if (arrayDeque.size() >= i) {
                this.statsDropped.incrementAndGet();
                if (equals) {
                    this.statsDroppedWarn.incrementAndGet();
                }
                recordLatency(j);
                return;
            }
            long j4 = this.sequence + 1;
            this.sequence = j4;
            this.clock.getClass();
            logEvent.timestampMillis = System.currentTimeMillis();
            arrayDeque.addLast(new QueueEntry(j4, logEvent, null));
            signal(j4, false);
            recordLatency(j);
        }
    }

    public final boolean enqueueCallback(int i, Object obj, long j, boolean z) {
        synchronized (this.lock) {
            if (!this.shuttingDown && !this.dead) {
                // When the queue is full, the oldest pending entry of the same kind is removed to
                // make room. If no entry shares the kind, the new action is dropped and false is
                // returned.
                if (this.pendingQueue.size() >= this.pendingCap) {
                    Iterator it = this.pendingQueue.iterator();
                    QueueEntry queueEntry = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        QueueEntry queueEntry2 = (QueueEntry) it.next();
                        if (queueEntry2.action.kind == i) {
                            queueEntry = queueEntry2;
                            break;
                        }
                    }
                    if (queueEntry == null) {
                        this.statsDropped.incrementAndGet();
                        // z decides whether this call feeds the latency stats, on success and on
                        // drop alike.
                        if (z) {
                            recordLatency(j);
                        }
                        return false;
                    }
                    this.pendingQueue.remove(queueEntry);
                    updateQueueSize();
                }
                long j2 = this.sequence + 1;
                this.sequence = j2;
                ArrayDeque arrayDeque = this.pendingQueue;
                PendingAction pendingAction = new PendingAction();
                pendingAction.kind = i;
                pendingAction.payload = obj;
                arrayDeque.addLast(new QueueEntry(j2, null, pendingAction));
                this.lastQueued = j2;
                updateQueueSize();
                ensureWriter();
                // Callbacks always request an immediate flush. This path does not go through
                // signal, so the signals counter is not incremented.
                this.flushDeadlineNanos = 0L;
                this.lock.notifyAll();
                if (z) {
                    recordLatency(j);
                    return true;
                }
                return true;
            }
            this.statsDropped.incrementAndGet();
            if (z) {
                recordLatency(j);
            }
            return false;
        }
    }

    public final void ensureWriter() {
        // At most one writer thread is started. During shutdown a thread starts only if entries
        // remain, and it is a daemon, so it does not keep the JVM alive.
        if (this.writerThread == null && !this.dead) {
            if (!this.shuttingDown || this.queuedCount.get() != 0) {
                Thread thread = new Thread(new TaskRunnable3(4, this), "GramSieve-LogWriter");
                this.writerThread = thread;
                thread.setDaemon(true);
                this.writerThread.start();
            }
        }
    }

    public final void evictStale(long j) {
        Iterator it = this.dedupMap.entrySet().iterator();
        while (it.hasNext()) {
            DedupRecord dedupRecord = (DedupRecord) ((Map.Entry) it.next()).getValue();
            // A record is evicted only after its 2-second window has passed, its event has been
            // written and it is not waiting in a queue.
            if (j - dedupRecord.firstSeenNanos >= 2000000000 && dedupRecord.written && !dedupRecord.inQueue) {
                flushSuppressed(dedupRecord);
                it.remove();
            }
        }
    }

    public final QueueEntry peekNext() {
        // Since every deque is ordered by sequence, comparing the four heads yields the globally
        // oldest entry.
        QueueEntry older = older(null, (QueueEntry) this.normalQueue.peekFirst());
        QueueEntry older2 = older(older, (QueueEntry) this.warnQueue.peekFirst());
        QueueEntry older3 = older(older2, (QueueEntry) this.pendingQueue.peekFirst());
        return older(older3, (QueueEntry) this.summaryQueue.peekFirst());
    }

    public final void flushSuppressed(DedupRecord dedupRecord) {
        // Counts duplicates seen since the last report. Count 5 with reportedCount 1 produces
        // "Suppressed 4 duplicate ERROR entries within 2 seconds".
        int i = dedupRecord.count - dedupRecord.reportedCount;
        if (i <= 0) {
            return;
        }
        // When the summary queue is full, the summary is dropped and the count is marked as
        // reported so it is not offered again.
        if (this.summaryQueue.size() >= 128) {
            this.statsDropped.incrementAndGet();
            this.statsDroppedWarn.incrementAndGet();
            dedupRecord.reportedCount = dedupRecord.count;
            return;
        }
        LogEvent logEvent = dedupRecord.event;
        LogEvent logEvent2 = new LogEvent("WARN", logEvent.tag, logEvent.source, StringHelpers.concat("Suppressed ", i, " duplicate ERROR entries within 2 seconds"));
        this.clock.getClass();
        logEvent2.timestampMillis = System.currentTimeMillis();
        long j = this.sequence + 1;
        this.sequence = j;
        this.summaryQueue.addLast(new QueueEntry(j, logEvent2, null));
        long j2 = this.sequence;
        this.lastQueued = j2;
        // While a flush request is outstanding, or during shutdown, the flush target is extended
        // so that it also covers this summary.
        if (this.flushRequests > this.flushedMarker || this.shuttingDown) {
            this.pendingFlushSeq = Math.max(this.pendingFlushSeq, j2);
        }
        updateQueueSize();
    }

    public final void recordLatency(long j) {
        this.clock.getClass();
        // j is the caller's System.nanoTime() at entry; a negative elapsed time is clamped to 0.
        long max = Math.max(0L, System.nanoTime() - j);
        this.totalLatency.addAndGet(max);
        while (true) {
            AtomicLong atomicLong = this.maxLatency;
            long j2 = atomicLong.get();
            // Compare-and-set loop that raises maxLatency only when this sample is larger; a lost
            // race retries against the new value.
            if (max <= j2 || atomicLong.compareAndSet(j2, max)) {
                return;
            }
        }
    }

    public final void addStats(Stats stats) {
        // Folds a Stats result into the running counters: count into statsWritten, bytes into
        // statsFailed, failures into writeErrors, and dropped into statsDropped.
        this.statsWritten.addAndGet(stats.count);
        this.statsFailed.addAndGet(stats.bytes);
        this.writeErrors.addAndGet(stats.failures);
        this.statsDropped.addAndGet(stats.dropped);
    }

    public final long nextGeneration() {
        long j = this.flushRequests + 1;
        this.flushRequests = j;
        // The new flush request covers everything queued so far; the deadline is cleared so the
        // writer acts immediately. The returned value is the new request number.
        this.pendingFlushSeq = this.lastQueued;
        this.flushDeadlineNanos = 0L;
        ensureWriter();
        this.lock.notifyAll();
        return j;
    }

    public final QueueEntry poll() {
        QueueEntry peekNext = peekNext();
        if (peekNext == null) {
            return null;
        }
        // Identity comparison finds which deque supplied the head so that exactly that one is
        // advanced.
        if (this.normalQueue.peekFirst() == peekNext) {
            this.normalQueue.removeFirst();
        } else if (this.warnQueue.peekFirst() == peekNext) {
            this.warnQueue.removeFirst();
        } else if (this.pendingQueue.peekFirst() == peekNext) {
            this.pendingQueue.removeFirst();
        } else {
            this.summaryQueue.removeFirst();
        }
        LogEvent logEvent = peekNext.event;
        if (logEvent != null) {
            DedupRecord dedupRecord = logEvent.dedup;
            if (dedupRecord != null) {
                // Once written, the count is copied into reportedCount and duplicateCount. The
                // output line carries the count, and later summaries report only duplicates that
                // arrive after it.
                dedupRecord.inQueue = false;
                int i = dedupRecord.count;
                dedupRecord.reportedCount = i;
                logEvent.duplicateCount = i;
            }
        }
        updateQueueSize();
        return peekNext;
    }

    public final void updateQueueSize() {
        // The total across all four deques feeds queuedCount; queuedPeak is raised with the same
        // compare-and-set pattern as maxLatency.
        long size = this.normalQueue.size() + this.warnQueue.size() + this.pendingQueue.size() + this.summaryQueue.size();
        this.queuedCount.set(size);
        while (true) {
            AtomicLong atomicLong = this.queuedPeak;
            long j = atomicLong.get();
            if (size <= j || atomicLong.compareAndSet(j, size)) {
                return;
            }
        }
    }
}
