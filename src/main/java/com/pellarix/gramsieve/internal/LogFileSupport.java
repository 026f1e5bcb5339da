package com.pellarix.gramsieve.internal;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * What LogFileManager needs of the lock and archive naming rules, taken from LogFileLocks.
 */
public abstract class LogFileSupport {
    /** gramsieve.log.&lt;millis&gt;.archive with an optional .&lt;n&gt; suffix; group 1 is the stamp. */
    public static final Pattern ROTATED_FILE_PATTERN = LogFileLocks.LOG_NAME_PATTERN;

    /** Null when not blocking and the lock is held elsewhere. */
    public static LockedFileHandle acquireLock(File logDir, File coordinationDir, String lockSuffix, boolean blocking,
            boolean shared) throws IOException {
        return LogFileLocks.acquireLock(logDir, coordinationDir, lockSuffix, blocking, shared);
    }
}
