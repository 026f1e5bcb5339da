package com.pellarix.gramsieve.internal;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Reads the newest lines of the app's log files.
 */
public abstract class DeviceInfoProvider {
    /**
     * The last maxLines lines of the newest log file in the app's files directory, read from at
     * most maxBytes at its end. No context or no log file is a failed read.
     */
    public static TailResult readTail(Context context, int maxLines, int maxBytes) {
        File dir = context == null ? null : context.getFilesDir();
        File[] files = dir == null ? null : dir.listFiles(file -> file.isFile() && file.getName().endsWith(".log"));
        if (files == null || files.length == 0) {
            return new TailResult(false, "");
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        try (RandomAccessFile in = new RandomAccessFile(files[0], "r")) {
            long start = Math.max(0L, in.length() - maxBytes);
            byte[] bytes = new byte[(int) (in.length() - start)];
            in.seek(start);
            in.readFully(bytes);
            ArrayDeque<String> lines = new ArrayDeque<>();
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                lines.addLast(line);
                if (lines.size() > maxLines) {
                    lines.removeFirst();
                }
            }
            return new TailResult(true, String.join("\n", lines));
        } catch (IOException e) {
            return new TailResult(false, "");
        }
    }
}
