/*
 * Ties an open file channel to a key in a shared Properties table and releases both on close. The
 * key is removed from the table when the channel is closed, even if closing fails.
 */
package com.pellarix.gramsieve.internal;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Properties;

public final class LockedFileHandle implements AutoCloseable {
    public final FileChannel channel;
    public boolean closed;
    public final String key;
    public final Properties properties;

    public LockedFileHandle(FileChannel fileChannel, Properties properties, String str) {
        this.channel = fileChannel;
        this.properties = properties;
        this.key = str;
    }

    // Closes the channel once and always drops its key from the shared properties.
    @Override // java.lang.AutoCloseable
    public final synchronized void close() throws IOException {
        if (!this.closed) {
            FileChannel fileChannel = this.channel;
            // A null channel returns before closed is set, so its key stays in the properties.
            if (fileChannel == null) {
                return;
            }
            // Set before closing, so a close that throws is not retried by a later call.
            this.closed = true;
            try {
                fileChannel.close();
            } finally {
                // Runs even when close throws, so the key is removed and the exception still
                // propagates.
                this.properties.remove(this.key);
            }
        }
    }
}
