package com.pellarix.gramsieve.internal;

import java.util.function.Consumer;

/**
 * Line sink for counters: each accepted line is logged as INFO under the "stats" category. Also
 * formats events into the file log's line layout.
 */
public final class Logger implements Consumer<Object> {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    /** The record as one or more text lines ending in a newline (see GramLog.format). */
    public static String format(LogEvent event) {
        return GramLog.format(event);
    }

    @Override
    public void accept(Object line) {
        GramLog.info("stats", "GramSieve", String.valueOf(line));
    }
}
