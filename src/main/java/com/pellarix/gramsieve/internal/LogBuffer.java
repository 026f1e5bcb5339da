/*
 * Keeps a rolling tail of log lines whose timestamps fall in a filter's range, capped at a UTF-8
 * byte budget. appendLine parses each line's timestamp, updates whether lines are currently
 * accepted, sanitizes accepted lines and evicts the oldest ones once the budget is exceeded; the
 * counters and the truncated flag describe what remains. The second constructor only restores
 * stored values, while appendLine needs the deque, LogFilter and HmacSanitizer that the first
 * constructor sets.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public final class LogBuffer {
    public final Serializable buffer;
    public long totalBytes;
    public int lineCount;
    public int matchCount;
    public boolean truncated;
    public boolean accepting;
    public boolean matchSeen;
    public final int maxBytes;
    public final Object filter;
    public final Object formatter;

    public LogBuffer(final LogFilter filter, final int maxBytes, final HmacSanitizer formatter) {
        this.buffer = new ArrayDeque();
        this.filter = filter;
        this.maxBytes = maxBytes;
        this.formatter = formatter;
        // An unbounded filter starts out accepting, so lines before the first timestamp are kept.
        this.accepting = filter.isUnbounded();
    }

    public LogBuffer(final boolean accepting, final boolean matchSeen, final String buffer, final long totalBytes, final int maxBytes, final int lineCount, final int matchCount, final boolean truncated, final String filter, final String formatter) {
        this.accepting = accepting;
        this.matchSeen = matchSeen;
        this.buffer = buffer;
        this.totalBytes = totalBytes;
        this.maxBytes = maxBytes;
        this.lineCount = lineCount;
        this.matchCount = matchCount;
        this.truncated = truncated;
        this.filter = filter;
        this.formatter = formatter;
    }

    public void appendLine(final String key) throws IOException {
        final LogFilter filter = (LogFilter) this.filter;
        final ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.buffer;
        // Checked on every line so that a long read loop stops promptly once its thread is
        // interrupted.
        if (Thread.currentThread().isInterrupted()) {
            throw new IOException(NativeBridge.text(6012987121881541653L, -7829838682361328687L));
        }
        final long timestamp = LogFilter.parseTimestamp(key);
        boolean inRange = false;
        // Long.MIN_VALUE means the line has no timestamp; such lines inherit the previous
        // decision, so continuation lines follow their header line. The range check includes both
        // ends.
        if (timestamp != Long.MIN_VALUE) {
            this.matchSeen = true;
            if (timestamp >= filter.from && timestamp <= filter.to) {
                inRange = true;
            }
            this.accepting = inRange;
            if (inRange) {
                ++this.matchCount;
            }
        } else if (!this.matchSeen && !filter.isUnbounded()) {
            this.accepting = false;
        }
        if (this.accepting) {
            String line = ((HmacSanitizer) this.formatter).sanitizeLine(key) + "\n";
            final Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = line.getBytes(charset);
            final int maxBytes = this.maxBytes;
            // A single oversized line keeps only its trailing bytes
            if (bytes.length > maxBytes) {
                // With maxBytes 100 and a 250-byte line, decoding starts at offset 150 for 100
                // bytes; the result is re-encoded so totalBytes matches the string actually
                // stored.
                line = Utf8Decoder.decode(bytes, bytes.length - maxBytes, maxBytes);
                bytes = line.getBytes(charset);
                this.truncated = true;
            }
            arrayDeque.addLast(line);
            this.totalBytes += (long) bytes.length;
            this.lineCount++;
            // Drop the oldest lines until the buffer fits again
            while (this.totalBytes > maxBytes && arrayDeque.size() > 1) {
                // The size check keeps at least the newest line, and each evicted line's bytes are
                // recomputed from its stored string; matchCount is not lowered on eviction.
                final String removed = arrayDeque.removeFirst();
                this.totalBytes -= (long) removed.getBytes(StandardCharsets.UTF_8).length;
                this.lineCount--;
                this.truncated = true;
            }
        }
    }
}
