package com.pellarix.gramsieve.internal;

import java.io.File;

/**
 * A rotated log file as seen when its directory was scanned. timestamp is the later of its name
 * stamp and its modification time.
 */
public final class RotatedLogFile {
    public final File file;
    public final long length;
    public final long lastModified;
    public final long timestamp;

    public RotatedLogFile(File file, long length, long lastModified, long timestamp) {
        this.file = file;
        this.length = length;
        this.lastModified = lastModified;
        this.timestamp = timestamp;
    }
}
