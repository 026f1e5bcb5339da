/*
 * Serializes access to the gramsieve log files across threads and processes by locking one lock
 * file per log directory. acquireReadLock filters log file names, then asks acquireLock for a
 * shared, blocking lock keyed on the log's canonical parent directory. Within one process, a
 * System property key marks a lock file as held, so a second caller waits or gives up before it
 * opens the file. Across processes, a FileChannel lock does the same job. On success the channel,
 * properties and key go to a LockedFileHandle; on failure both are released.
 */
package com.pellarix.gramsieve.internal;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public abstract class LogFileLocks {
    /**
     * Matches rotated archive names with a required number and an optional trailing number, such
     * as gramsieve.log.3.archive or gramsieve.log.3.archive.2.
     */
    public static final Pattern LOG_NAME_PATTERN = Pattern.compile("gramsieve\\.log\\.([0-9]+)\\.archive(?:\\.([0-9]+))?");

        public static LockedFileHandle acquireReadLock(File logFile, File coordinationDir) throws IOException {
        // Any other file name gets a handle with no channel, properties or key, so no lock is
        // taken.
        if (!logFile.getName().equals("gramsieve.log") && !LOG_NAME_PATTERN.matcher(logFile.getName()).matches())
            return new LockedFileHandle(null, null, null);
        // The canonical parent is used so that different paths to the same directory map to the
        // same lock file.
        return acquireLock(logFile.getCanonicalFile().getParentFile(), coordinationDir, ".gramsieve-log-read.lock", true, true);
    }

    /**
     * A null context, a null data directory or a runtime exception from the lookup all surface as
     * IOException, and the returned files folder is not created here.
     */
    public static File getCoordinationDir(android.content.Context context) throws IOException {
        try {
            File dataDir = context == null ? null : context.getDataDir();
            if (dataDir == null) throw new IOException("Private log coordination directory unavailable");
            return new File(dataDir, "files");
        } catch (RuntimeException e) {
            throw new IOException("Private log coordination directory unavailable", e);
        }
    }

        public static LockedFileHandle acquireLock(File logDir, File coordinationDir, String lockSuffix, boolean blocking, boolean shared) throws IOException {
        if (logDir == null) throw new IOException("Log directory unavailable");
        // Without a coordination directory the lock lives under the JVM temp directory, so callers
        // that pass different bases never contend.
        File base = coordinationDir == null ? new File(System.getProperty("java.io.tmpdir")) : coordinationDir;
        File lockDir = new File(base, "gramsieve-log-locks");
        Files.createDirectories(lockDir.toPath());
        File lockFile;
        try {
            // The lock file name is the 64-character lowercase hex SHA-256 of the canonical
            // directory path plus lockSuffix; the & 0xff turns a byte of -1 into ff instead of a
            // sign-extended value.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(logDir.getCanonicalPath().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte currentByte : digest) hex.append(String.format(java.util.Locale.ROOT, "%02x", currentByte & 0xff));
            lockFile = new File(lockDir, hex + lockSuffix);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException("SHA-256 unavailable", e);
        }
        // A lock file that is a symbolic link is rejected, and NOFOLLOW_LINKS on the open below
        // also refuses to follow one.
        if (Files.isSymbolicLink(lockFile.toPath()))
            throw new IOException("Log lock is a symbolic link");
        // System properties act as a process-wide registry of held lock files.
        java.util.Properties processLocks = System.getProperties();
        String key = "com.pellarix.gramsieve.activeLogLock." + lockFile.getCanonicalPath();
        // putIfAbsent lets only one thread claim the key. Other threads poll every 10 ms, or
        // return null at once when blocking is false.
        while (processLocks.putIfAbsent(key, "held") != null) {
            if (!blocking) return null;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets callers still see the interrupt after the
                // IOException.
                Thread.currentThread().interrupt();
                throw new IOException("Log access interrupted", e);
            }
        }
        FileChannel channel = null;
        boolean success = false;
        try {
            // A shared lock uses a READ channel, which cannot create the file, so the file is
            // created first; if another caller creates it in between, that is ignored.
            if (shared && !lockFile.exists()) {
                try {
                    Files.createFile(lockFile.toPath());
                } catch (java.nio.file.FileAlreadyExistsException ignored) {
                }
            }
            channel = shared ? FileChannel.open(lockFile.toPath(), StandardOpenOption.READ, LinkOption.NOFOLLOW_LINKS) : FileChannel.open(lockFile.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE, LinkOption.NOFOLLOW_LINKS);
            while (true) {
                if (Thread.currentThread().isInterrupted())
                    throw new IOException("Log access interrupted");
                // Locks the whole file from offset 0, and tryLock returns null while another
                // process holds a conflicting lock.
                if (channel.tryLock(0L, Long.MAX_VALUE, shared) != null)
                    break;
                // Returning null here still runs the finally block, which closes the channel and
                // frees the key.
                if (!blocking) return null;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Log access interrupted", e);
                }
            }
            success = true;
            return new LockedFileHandle(channel, processLocks, key);
        } finally {
            // Any exit without a handle, whether a null return or an exception, releases
            // everything; the nested finally removes the key even if close throws.
            if (!success) {
                try {
                    if (channel != null) channel.close();
                } finally {
                    processLocks.remove(key);
                }
            }
        }
    }

}
