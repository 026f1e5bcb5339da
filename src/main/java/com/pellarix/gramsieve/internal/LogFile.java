/*
 * Appends text lines to one log file and tracks its size. When a write would pass the manager's
 * byte limit, it archives the file under a timestamped name and starts a new one. append drives
 * the flow through rotate and archive. The manager supplies the limit, a prune permission check,
 * the log directory and an optional callback. After archiving it also sets the manager's
 * pruneRequested flag. The writer is opened lazily and reopened after each archive.
 */
package com.pellarix.gramsieve.internal;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;

public final class LogFile {
    public final LogFileManager manager;
    public final File file;
    public long sizeBytes;
    public BufferedWriter writer;

    public LogFile(LogFileManager manager, File file) {
        this.manager = manager;
        this.file = file;
        this.sizeBytes = Math.max(0L, file.length());
    }

    public final long append(String line) throws IOException {
        // Size is counted in UTF-8 bytes, not chars, so it matches what is written to disk.
        long bytes = line.getBytes(StandardCharsets.UTF_8).length;
        // Taking the larger value covers growth of the file by anything other than this writer.
        sizeBytes = Math.max(sizeBytes, file.length());
        // An empty file never rotates, so a single line longer than the limit is still written.
        // Example: limit 100, size 90, line of 20 bytes gives 110 > 100, so rotate runs first.
        if (sizeBytes > 0 && sizeBytes + bytes > manager.maxLogBytes && !rotate()) {
            throw new IOException("Unable to rotate " + file.getAbsolutePath());
        }
        open();
        writer.write(line);
        sizeBytes += bytes;
        return bytes;
    }

    public final void close() throws IOException {
        if (writer == null) {
            return;
        }
        BufferedWriter current = writer;
        // The field is cleared before close, so a failing close still leaves the object ready to
        // reopen.
        writer = null;
        current.close();
    }

    public final void open() throws IOException {
        if (writer != null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        if (!file.exists()) {
            try {
                Files.createFile(file.toPath());
            } catch (FileAlreadyExistsException ignored) {}
        }

        if (sizeBytes == 0) {
            sizeBytes = Math.max(0, file.length());
        }

        // NOFOLLOW_LINKS makes opening fail if the log path is a symbolic link, instead of writing
        // to its target.
        writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND,
                LinkOption.NOFOLLOW_LINKS);
    }

    public final boolean rotate() throws IOException {
        // When pruning is not allowed, this returns true and append keeps writing past the limit.
        if (!manager.pruneAllowed.getAsBoolean()) {
            return true;
        }
        try (LockedFileHandle lock = LogFileLocks.acquireLock(file.getParentFile(), manager.logDir,
                ".gramsieve-log-read.lock", false, false)) {
            // A null lock means it could not be taken, so this does not archive and reports
            // success, letting the write continue.
            if (lock == null) {
                return true;
            }
            return archive();
        }
    }

    public final boolean archive() throws IOException {
        // The writer must be closed before the move so that no buffered data goes to the moved
        // file.
        close();

        File parent = file.getParentFile();
        if (parent == null || !file.exists()) {
            return false;
        }

        String base = file.getName() + "." + System.currentTimeMillis() + ".archive";
        // The first try has no suffix; a clash then tries ".1", ".2" and so on, giving up after
        // 10000 names.
        for (int attempt = 0; attempt < 10000; attempt++) {
            String suffix = attempt == 0 ? "" : "." + attempt;
            File out = new File(parent, base + suffix);
            if (!out.exists()) {
                try {
                    Files.move(file.toPath(), out.toPath());
                    sizeBytes = 0;
                    open();
                    manager.pruneRequested = true;
                    LogConfig afterCallback = manager.config;
                    if (afterCallback != null) {
                        afterCallback.run();
                    }
                    return true;
                } catch (FileAlreadyExistsException ignored) {
                    // Retry with a new suffix.
                }
            }
        }
        return false;
    }
}
