/*
 * Manages a set of append-only log destinations and keeps their directories within a size and age
 * budget. openLogFiles checks, deduplicates and creates each destination, rotating it first if it
 * is already at 8 MiB, and keeps the ones that open in writers. writeLines appends a batch to each
 * of those under the directory's write lock and drops any that fail. It may then run a prune pass
 * over the directories of destinations named gramsieve.log, deleting rotated siblings that are too
 * old or that push the directory past its share of 64 MiB. nextPruneTime and pruneRequested
 * throttle pruning, and its results collect in the volatile counters.
 */
package com.pellarix.gramsieve.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;

public final class LogFileManager implements AutoCloseable {
    /**
     * Overall cap of 64 MiB (67,108,864 bytes), split evenly over logFiles when pruning; with
     * three destinations each gets 22,369,621 bytes.
     */
    private static final long MAX_LOG_DIRECTORY_BYTES = 64L * 1024L * 1024L;
    /**
     * Rotated files at most this old (14 days, 1,209,600,000 ms) are kept unless their directory
     * is over budget.
     */
    private static final long ACTIVE_LOG_FILE_MIN_AGE_MILLIS = 14L * 24L * 60L * 60L * 1000L;

    public final LogConfig config;
    public final TimeSource guard;
    /**
     * Destinations that opened and have not failed a write; writeLines removes one as soon as it
     * fails.
     */
    public final ArrayList writers = new ArrayList();
    /**
     * Every accepted canonical path, including ones whose rotation failed, so its size is the
     * divisor of the prune budget.
     */
    public final ArrayList logFiles = new ArrayList();
    /**
     * A destination at or above 8 MiB when opened is rotated before use.
     */
    public final long maxLogBytes = 8L * 1024L * 1024L;

    public File logDir;
    public BooleanSupplier pruneAllowed = new ConstantSupplier(0);
    /**
     * Makes the next eligible writeLines call prune regardless of nextPruneTime; cleared after
     * each pass.
     */
    public boolean pruneRequested;
    /**
     * Earliest time for the next prune pass: one second after a pass with busy events, one minute
     * otherwise, and zero after openLogFiles so the first write may prune at once.
     */
    public long nextPruneTime;
    /**
     * Bytes counted by the last prune pass, replaced each pass; the four counters below are
     * running totals.
     */
    public volatile long directorySize;
    public volatile long deletedFiles;
    public volatile long deletedBytes;
    public volatile long failedDeletes;
    public volatile long errorCount;

    public LogFileManager(LogConfig config) {
        this.config = config;
        this.guard = new TimeSource(0);
    }

    /**
     * Closes the old writers, then for each input resolves the parent canonically, creates missing
     * directories and files, and keeps the file only if it can be rotated when oversized and then
     * opened under the write lock. Null entries and duplicates are skipped without counting an
     * error.
     */
    public final WriteResult openLogFiles(File[] files) {
        long errors = flushAll();
        writers.clear();
        logFiles.clear();
        nextPruneTime = 0L;
        // With no array there are no destinations; the result still reports failed closes.
        if (files == null) {
            return new WriteResult(0L, errors);
        }
        HashSet seen = new HashSet();
        for (int i = 0; i < files.length; i++) {
            File source = files[i];
            if (source == null) {
                continue;
            }
            try {
                final File parent = source.getAbsoluteFile().getParentFile();
                // A path whose directory or file is itself a symbolic link is rejected and counted
                // as an error.
                if (parent == null || Files.isSymbolicLink(parent.toPath())
                        || Files.isSymbolicLink(source.toPath())) {
                    errors++;
                    continue;
                }
                // Only the parent is canonicalized and the name kept, so a/../b/x.log and b/x.log
                // collapse to one entry.
                File canonical = new File(parent.getCanonicalFile(), source.getName());
                if (!seen.add(canonical.getAbsolutePath())) {
                    continue;
                }
                Path parentPath = canonical.getParentFile().toPath();
                Files.createDirectories(parentPath);
                if (!canonical.exists()) {
                    try {
                        // Another process may create the file between the exists check and
                        // createFile; that race is tolerated.
                        Files.createFile(canonical.toPath());
                    } catch (FileAlreadyExistsException ignored) {
                        // Another writer created the file.
                    }
                }
                // Added before the rotation check, so a destination whose rotation fails still
                // shares the prune budget.
                logFiles.add(canonical);
                LogFile logFile = new LogFile(this, canonical);
                try (LockedFileHandle guardHandle = LogFileSupport.acquireLock(canonical.getParentFile(), logDir,
                        ".gramsieve-log-write.lock", true, false)) {
                    logFile.sizeBytes = Math.max(0L, canonical.length());
                    if (logFile.sizeBytes >= maxLogBytes && !logFile.rotate()) {
                        errors++;
                        logFile.close();
                        continue;
                    }
                    // Opening and closing at once proves the file can be opened; any exception
                    // goes to the catch below and keeps it out of writers.
                    logFile.open();
                    logFile.close();
                }
                writers.add(logFile);
            } catch (IOException | RuntimeException ignored) {
                errors++;
            }
        }
        return new WriteResult(0L, errors);
    }

    /**
     * Returns the bytes appended plus write errors and prune failures; a null or empty list
     * returns zeros and never prunes.
     */
    public final WriteResult writeLines(List lines) {
        if (lines == null || lines.isEmpty()) {
            return new WriteResult(0L, 0L);
        }
        long bytes = 0L;
        long errors = 0L;
        // Walking backwards means removing a failed writer at index i leaves the lower, unvisited
        // indices in place.
        for (int i = writers.size() - 1; i >= 0; i--) {
            LogFile writer = (LogFile) writers.get(i);
            try {
                try (LockedFileHandle ignored = LogFileSupport.acquireLock(writer.file.getParentFile(), logDir,
                        ".gramsieve-log-write.lock", true, false)) {
                    try {
                        // Size is re-read from disk under the lock because other writers may have
                        // appended since the last call.
                        writer.sizeBytes = Math.max(0L, writer.file.length());
                        for (Iterator iterator = lines.iterator(); iterator.hasNext(); ) {
                            String line = (String) iterator.next();
                            // Null lines are written as empty strings; bytes already appended to a
                            // destination that fails later in the batch stay in the total.
                            bytes += writer.append(line != null ? line : "");
                        }
                        if (writer.writer != null) {
                            writer.writer.flush();
                        }
                    } finally {
                        // Closing in finally leaves no handle open between calls, even when an
                        // append throws.
                        writer.close();
                    }
                }
                continue;
            } catch (IOException | RuntimeException ignored) {
                errors++;
            }
            // A failed writer is closed again and removed, so it gets no further batches until
            // openLogFiles runs.
            try {
                writer.close();
            } catch (IOException ignored) {
                errors++;
            }
            writers.remove(i);
        }
        long now = System.currentTimeMillis();
        // Prunes only when pruneAllowed agrees and either a prune was requested or nextPruneTime
        // has passed.
        if (!pruneAllowed.getAsBoolean() || (!pruneRequested && now < nextPruneTime)) {
            return new WriteResult(bytes, errors);
        }
        long deletedCount = 0L;
        long deletedByteCount = 0L;
        long failedCount = 0L;
        long busyCount = 0L;
        long totalSize = 0L;
        if (!logFiles.isEmpty()) {
            // Each destination gets an equal share of the overall size budget.
            long perFileBudget = Math.max(1L, MAX_LOG_DIRECTORY_BYTES / logFiles.size());
            for (int i = 0; i < logFiles.size(); i++) {
                File logFile = (File) logFiles.get(i);
                // Only destinations named exactly gramsieve.log have their directories pruned; the
                // others still count in the budget divisor.
                if (!"gramsieve.log".equals(logFile.getName())) {
                    continue;
                }
                try {
                    File parent = logFile.getAbsoluteFile().getParentFile();
                    if (parent == null || Files.isSymbolicLink(parent.toPath())
                            || Files.isSymbolicLink(logFile.toPath())) {
                        failedCount++;
                        continue;
                    }
                    File directory = parent.getCanonicalFile();
                    if (directory == null || !directory.isDirectory()) {
                        failedCount++;
                        continue;
                    }
                    // The read lock is taken before the write lock; a null handle means the lock
                    // was not obtained, so the directory counts as busy and is retried after one
                    // second.
                    try (LockedFileHandle readLock = LogFileSupport.acquireLock(directory, logDir,
                            ".gramsieve-log-read.lock", false, false)) {
                        if (readLock == null) {
                            busyCount++;
                            continue;
                        }
                        try (LockedFileHandle writeLock = LogFileSupport.acquireLock(directory, logDir,
                                ".gramsieve-log-write.lock", false, false)) {
                            if (writeLock == null) {
                                busyCount++;
                                continue;
                            }
                            File[] entries = directory.listFiles();
                            if (entries == null) {
                                failedCount++;
                                continue;
                            }
                            // Directory usage starts with the live log and adds each matching
                            // rotated file.
                            long directoryBytes = logFile.isFile() ? Math.max(0L, logFile.length()) : 0L;
                            ArrayList rotatedFiles = new ArrayList();
                            for (File entry : entries) {
                                Matcher matcher = LogFileSupport.ROTATED_FILE_PATTERN.matcher(entry.getName());
                                if (!matcher.matches()) {
                                    continue;
                                }
                                Path entryPath = entry.toPath();
                                // Skips links, non-regular files, and entries whose canonical
                                // parent is not this directory.
                                if (!Files.isRegularFile(entryPath, LinkOption.NOFOLLOW_LINKS)
                                        || !entry.getCanonicalFile().getParentFile().equals(directory)) {
                                    continue;
                                }
                                long stamp;
                                try {
                                    // A number in the name that does not parse as a long, such as
                                    // one beyond Long.MAX_VALUE, skips the file.
                                    stamp = Long.parseLong(matcher.group(1));
                                } catch (NumberFormatException ignored) {
                                    continue;
                                }
                                long lastModified = entry.lastModified();
                                long length = entry.length();
                                directoryBytes += length;
                                // The last argument is the later of the name's number and the
                                // modification time, so a file named 1,000 but modified at 5,000
                                // ages from 5,000.
                                rotatedFiles.add(new RotatedLogFile(entry, length, lastModified,
                                        Math.max(stamp, lastModified)));
                            }
                            rotatedFiles.sort(Comparator.comparingLong(new LongSelector(3))
                                    .thenComparing(new SortKeySelector(6)));
                            // A file is kept only while it is at most 14 days old (future times
                            // count as recent) and usage is within budget. Example: with a budget
                            // of 22,369,621, usage of 30,000,000 and 5,000,000-byte files, the
                            // first two go, leaving 20,000,000, and later recent files stay.
                            for (int k = 0; k < rotatedFiles.size(); k++) {
                                RotatedLogFile rotated = (RotatedLogFile) rotatedFiles.get(k);
                                // Keep recent rotated files while the destination stays within its budget.
                                if ((now < rotated.timestamp
                                        || now - rotated.timestamp <= ACTIVE_LOG_FILE_MIN_AGE_MILLIS)
                                        && directoryBytes <= perFileBudget) {
                                    continue;
                                }
                                File rotatedFile = rotated.file;
                                // Only delete the file if it was not changed since it was scanned.
                                if (!Files.isSymbolicLink(rotatedFile.toPath())
                                        && rotatedFile.length() == rotated.length
                                        && rotatedFile.lastModified() == rotated.lastModified) {
                                    try {
                                        Files.delete(rotatedFile.toPath());
                                        directoryBytes -= rotated.length;
                                        deletedCount++;
                                        deletedByteCount += rotated.length;
                                        continue;
                                    } catch (IOException | RuntimeException ignored) {
                                        failedCount++;
                                    }
                                }
                                // Reached when the file changed, is a link, or failed to delete
                                // (also counted as a failure), so the pass is marked busy.
                                busyCount++;
                            }
                            totalSize += directoryBytes;
                            // A directory still over budget after deleting also triggers the
                            // one-second retry.
                            if (directoryBytes > perFileBudget) {
                                busyCount++;
                            }
                        }
                    }
                } catch (IOException | RuntimeException ignored) {
                    failedCount++;
                }
            }
        }
        // Busy events go to errorCount, while failures also join the returned error count.
        deletedFiles += deletedCount;
        deletedBytes += deletedByteCount;
        failedDeletes += failedCount;
        this.errorCount += busyCount;
        directorySize = totalSize;
        // Example: a pass at now=10,000 with any busy event schedules the next at 11,000; a clean
        // pass schedules 70,000.
        nextPruneTime = now + (busyCount > 0L ? 1_000L : 60_000L);
        pruneRequested = false;
        return new WriteResult(bytes, errors + failedCount);
    }

    /**
     * Closes each writer but leaves it in the list, returning how many closes threw.
     */
    public final long flushAll() {
        long errors = 0L;
        for (int i = 0; i < writers.size(); i++) {
            LogFile writer = (LogFile) writers.get(i);
            try {
                writer.close();
            } catch (IOException ignored) {
                errors++;
            }
        }
        return errors;
    }

    public final boolean hasWriters() {
        return !writers.isEmpty();
    }

    @Override
    public final void close() throws IOException {
        long errors = flushAll();
        writers.clear();
        if (errors > 0L) {
            throw new IOException("Failed to close " + errors + " log destination(s)");
        }
    }
}
