/*
 * Writer that buffers characters and sends each completed line to Android's debug log under a
 * fixed tag. A newline, flush or close each emits whatever is pending.
 */
package com.pellarix.gramsieve.internal;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        // An empty buffer is skipped, so consecutive newlines or repeated flushes log nothing.
        if (sb.length() > 0) {
            Log.d(tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        flushLine();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // The newline itself is never appended; it only triggers the emit.
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
