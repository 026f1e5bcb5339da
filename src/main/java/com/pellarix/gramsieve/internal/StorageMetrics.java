/*
 * Keeps interval counters as atomics that other code increments, and turns them into one report
 * string per buildReport call. Each report also scans the cache directory and a sibling journal
 * directory, sums the database files, and reads three suppliers. Counters are reset to zero as the
 * report reads them, so each report covers the time since the previous one.
 * scheduleCompactionIfNeeded reads the same counters and sample time to decide whether to queue
 * one CompactionTask on a single-thread executor.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** Collects storage counters and builds a periodic metrics report. */
public final class StorageMetrics {
    /**
     * Taken from the disk cache's cacheDir; scanned for file count and bytes.
     */
    public final File dataFile;
    /**
     * A named sibling of dataFile in the same parent directory, scanned the same way.
     */
    public final File journalFile;
    public final File databaseFile;
    public final PreferenceStore memoryProbe;
    public final Clock primarySupplier;
    public final Clock secondarySupplier;
    public final CounterSupplier tertiarySupplier;
    public final FailureHelper taskQueue;
    public final ScheduledExecutorService executor;
    /**
     * Every counter from here to skipCount is read and reset to zero by buildReport.
     */
    public final AtomicLong hitCount = new AtomicLong();
    public final AtomicLong missCount = new AtomicLong();
    public final AtomicLong evictCount = new AtomicLong();
    public final AtomicLong insertCount = new AtomicLong();
    public final AtomicLong removeCount = new AtomicLong();
    public final AtomicLong errorCount = new AtomicLong();
    public final AtomicLong retryCount = new AtomicLong();
    public final AtomicLong flushCount = new AtomicLong();
    public final AtomicLong syncCount = new AtomicLong();
    public final AtomicLong readBytes = new AtomicLong();
    public final AtomicLong writeBytes = new AtomicLong();
    public final AtomicLong trimBytes = new AtomicLong();
    public final AtomicLong compactCount = new AtomicLong();
    public final AtomicLong reopenCount = new AtomicLong();
    public final AtomicLong timeoutCount = new AtomicLong();
    public final AtomicLong skipCount = new AtomicLong();
    /**
     * True while a compaction is queued; a CAS in scheduleCompactionIfNeeded ensures only one
     * caller queues it.
     */
    public final AtomicBoolean compactionScheduled = new AtomicBoolean();
    /**
     * Previous supplier readings used for the report deltas. They are -1 before the first
     * successful read and are only touched inside the synchronized buildReport.
     */
    public long lastSupplierA = -1L;
    public long lastSupplierB = -1L;
    /**
     * Starts at construction and is reset on each report. The report window and the 30-second
     * compaction throttle both measure from it.
     */
    public volatile long lastSampleNanos = System.nanoTime();
    /**
     * Byte total from the last dataFile scan, or -1 before any report or after a failed scan.
     */
    public volatile long lastFileBytes = -1L;

    public StorageMetrics(
            Context context,
            DiskCache diskCache,
            PreferenceStore memoryProbe,
            CounterSupplier tertiarySupplier
    ) {
        File dataFile = diskCache.cacheDir;
        File databaseFile = context.getDatabasePath(NativeBridge.text(5508483361811524236L, -94867431031621005L));
        // Both clocks and the FailureHelper are built here from fixed codes; only tertiarySupplier
        // comes from the caller.
        Clock primarySupplier = new Clock(3);
        Clock secondarySupplier = new Clock(4);
        FailureHelper taskQueue = new FailureHelper(13);
        this.dataFile = dataFile;
        journalFile = new File(
                this.dataFile.getParentFile(),
                NativeBridge.text(-6637803004882572860L, 1176467320296949457L)
        );
        this.databaseFile = databaseFile;
        this.memoryProbe = memoryProbe;
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
        this.tertiarySupplier = tertiarySupplier;
        this.taskQueue = taskQueue;
        // One scheduled thread, so queued compaction tasks never run concurrently.
        executor = Executors.newSingleThreadScheduledExecutor(new NamedDaemonThreadFactory(5));
    }

    /**
     * Counts regular files directly inside the directory, without recursing or following symlinks,
     * and returns {count, bytes}. For example, files of 10 and 5 bytes plus a subdirectory give
     * {2, 15}. A missing path gives {0, 0}, while interruption or any I/O or runtime error gives
     * {-1, -1}.
     */
    public static long[] scanDirectory(File file) {
        if (!file.exists()) {
            return new long[] {0L, 0L};
        } else {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(file.toPath())) {
                long files = 0;
                long bytes = 0;
                for (Iterator<Path> iterator = stream.iterator(); iterator.hasNext(); ) {
                    Path entry = iterator.next();
                    // Interruption is checked once per entry, so a long scan stops at the next
                    // entry.
                    if (Thread.currentThread().isInterrupted()) {
                        return new long[] {-1L, -1L};
                    } else if (Files.isRegularFile(entry, LinkOption.NOFOLLOW_LINKS)) {
                        files++;
                        // addExact throws ArithmeticException on overflow, which the
                        // RuntimeException catch turns into {-1, -1}.
                        bytes = Math.addExact(bytes, Files.size(entry));
                    }
                }
                return new long[] {files, bytes};
            } catch (IOException | RuntimeException error) {
                // Failures are reported as -1 counts instead of being thrown.
                return new long[] {-1L, -1L};
            }
        }
    }

    /**
     * Adds the lengths of the database file and two suffixed sibling paths; a path that is not a
     * regular file adds 0.
     */
    public long totalDatabaseSize() {
        long total = 0;
        for (String suffix : new String[] {"", NativeBridge.text(9089882608928018299L, -706862337042259185L),
                NativeBridge.text(-2660278350924598347L, -1256093372374613159L)}) {
            File file = new File(databaseFile.getPath() + suffix);
            if (file.isFile()) {
                total += file.length();
            }
        }
        return total;
    }

    /**
     * Queues compaction only when three things hold. At least 30 s must have passed since the last
     * sample, and one threshold must be met: hits ≥ 100, errors ≥ 100, trimmed bytes ≥ 256 << 20 =
     * 268,435,456, or compactions ≥ 3. The CAS on compactionScheduled also has to succeed. The CAS
     * is checked last, so the flag is set only when the other checks pass. A recent buildReport
     * resets both the sample time and the counters, which blocks scheduling.
     */
    public void scheduleCompactionIfNeeded() {
        long now = System.nanoTime();
        if (now - lastSampleNanos < 30L * 1_000_000_000L
                || !(hitCount.get() >= 100L || errorCount.get() >= 100L
                        || trimBytes.get() >= 256L << 20 || compactCount.get() >= 3L)
                || !compactionScheduled.compareAndSet(false, true)) {
            return;
        }
        try {
            executor.execute(new CompactionTask(this, 1));
        } catch (RuntimeException e) {
            // If the executor rejects the task, the flag is cleared so a later call can try again.
            compactionScheduled.set(false);
        }
    }

    /**
     * Synchronized so that two reports cannot interleave their counter resets and supplier-state
     * updates.
     */
    public synchronized String buildReport() {
        long now = System.nanoTime();
        // The window is in milliseconds and never negative; 45 s since the last sample gives
        // 45000.
        long sampleWindow = Math.max(0L, (now - lastSampleNanos) / 1_000_000L);
        lastSampleNanos = now;
        long[] data = scanDirectory(dataFile);
        lastFileBytes = data[1];
        long[] journal = scanDirectory(journalFile);
        long database = totalDatabaseSize();
        // -1 stays in the report whenever a supplier throws.
        long supplierA = -1, supplierB = -1;
        try {
            supplierA = primarySupplier.getAsLong();
        } catch (RuntimeException ignored) {
        }
        try {
            supplierB = secondarySupplier.getAsLong();
        } catch (RuntimeException ignored) {
        }
        // A delta is reported only when both readings are non-negative and not decreasing. A
        // previous value of 100 and a current 130 give 30, while a current 90 gives -1.
        long deltaA = supplierA >= 0 && lastSupplierA >= 0 && supplierA >= lastSupplierA
                ? supplierA - lastSupplierA : -1L;
        long deltaB = supplierB >= 0 && lastSupplierB >= 0 && supplierB >= lastSupplierB
                ? supplierB - lastSupplierB : -1L;
        // A failed reading is stored as -1 too, so the next report's delta is also -1.
        lastSupplierA = supplierA;
        lastSupplierB = supplierB;
        // The cast to long comes before the shift, so a limit of 2 gives 2 << 30 = 2,147,483,648
        // with no int overflow. A null probe reports 0.
        long memory = memoryProbe == null ? 0L : (long) memoryProbe.getLimit() << 30;
        // The first profile text is used when there is no probe or its default flag is set.
        String profile = memoryProbe == null || memoryProbe.getDefaultFlag()
                ? NativeBridge.text(7789859469548674916L, 2504017232492550571L)
                : NativeBridge.text(3583463758255380228L, -2773435891481215645L);
        long databaseCount = -1L;
        try {
            databaseCount = tertiarySupplier.getAsLong();
        } catch (RuntimeException ignored) {
        }
        // Each getAndSet(0) reads and clears a counter in one step, so increments made while the
        // report is built count toward the next report.
        return NativeBridge.text(1689191188906769764L, -743554068419450730L) + sampleWindow
                + NativeBridge.text(-3554010594248807144L, -1919842565124089586L)
                + databaseCount + NativeBridge.text(-160981532247666178L, 4707777879997826913L)
                + profile + NativeBridge.text(3382835749983203078L, 8465986942789531752L) + memory
                + NativeBridge.text(-1088922004036820529L, -9086658417283473529L) + hitCount.getAndSet(0L)
                + NativeBridge.text(5065661991795535975L, -3103689189208234835L) + missCount.getAndSet(0L)
                + NativeBridge.text(-5634238855500750719L, 7267031056014520663L)
                + evictCount.getAndSet(0L) + NativeBridge.text(5979592618794470081L, 333795383815834646L)
                + insertCount.getAndSet(0L) + NativeBridge.text(5004445568196822423L, 3270288068237370856L)
                + removeCount.getAndSet(0L) + NativeBridge.text(-3261498316651293512L, 469508208428546204L)
                + errorCount.getAndSet(0L) + NativeBridge.text(4513021487077727316L, -7841049590899558796L)
                + retryCount.getAndSet(0L) + NativeBridge.text(2084880466690725842L, 4102223603534708410L)
                + flushCount.getAndSet(0L) + NativeBridge.text(-3217774350466131613L, -3273966750271913224L)
                + syncCount.getAndSet(0L) + NativeBridge.text(64084336456729697L, -8415251170696906863L)
                + readBytes.getAndSet(0L) + NativeBridge.text(3318573451243740014L, 1926032527507636558L)
                + writeBytes.getAndSet(0L) + NativeBridge.text(-8104866791019764310L, 1479357365986988282L)
                + trimBytes.getAndSet(0L) + NativeBridge.text(-1459997029376871953L, -8898128076181593888L)
                + compactCount.getAndSet(0L) + NativeBridge.text(956143667218335826L, 4549316307900769835L)
                + reopenCount.getAndSet(0L) + NativeBridge.text(8182970656938477435L, 4079053164705013041L)
                + timeoutCount.getAndSet(0L) + NativeBridge.text(1234604119715666869L, 2677221314039740276L)
                + skipCount.getAndSet(0L) + NativeBridge.text(-8566916059741959182L, -1796860547579585418L)
                + data[0] + NativeBridge.text(8773855221811745326L, -2418802266211704600L) + data[1]
                + NativeBridge.text(8791119122607951022L, -5215045850881418194L) + journal[0]
                + NativeBridge.text(4644461452374625942L, 553025509857648404L) + journal[1]
                + NativeBridge.text(-5764623477048601360L, 8522372065612698011L) + database
                + NativeBridge.text(-2279442785449580161L, -4569952387293988866L) + supplierA
                + NativeBridge.text(-7330916233244838618L, 5624125923476735001L) + supplierB
                + NativeBridge.text(1655103081465266122L, -7561960969943926747L) + deltaA
                + NativeBridge.text(-4414985860435853202L, 2513471905357862800L) + deltaB;
    }
}
