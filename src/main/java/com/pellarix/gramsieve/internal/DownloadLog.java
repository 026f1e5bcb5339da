package com.pellarix.gramsieve.internal;

import java.io.File;
import java.io.IOException;

/**
 * The log of media files the host has written: one entry for the request and one for the file.
 */
public final class DownloadLog {
    private DownloadLog() {
    }

    /**
     * Logs request id of chat dialog with its file (out) and host message (data). A file that is
     * missing or empty fails with IOException, so no entry is written for it.
     */
    public static void writeEntries(long id, long dialog, Object out, Object data) throws IOException {
        File file = (File) out;
        if (!ReflectionHelper2.isNonEmptyFile(file)) {
            throw new IOException("no media file for request " + id);
        }
        GramLog.info("download", "request " + id, "dialog " + dialog + ", message " + IntegrityCheck.simpleName(data.getClass()));
        GramLog.info("download", "file " + id, file.getName() + ", " + file.length() + " bytes");
    }
}
