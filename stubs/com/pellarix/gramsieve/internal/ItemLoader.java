// Stand-in: the chat client's chat list can't be read without the host, so this lists no chats and describes a chat by its id number.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Loads an account's chats for the mode editor; a load can be stopped with cancel().
 */
public class ItemLoader {
    public final ClassLoader classLoader;
    public final int account;
    public volatile boolean cancelled;
    public volatile LogLevel2 level = LogLevel2.IDLE;

    public ItemLoader(ClassLoader classLoader, int account) {
        this.classLoader = Objects.requireNonNull(classLoader);
        this.account = account;
    }

    public void setLevel(LogLevel2 level) {
        this.level = level;
    }

    public List<Item> loadItems() {
        cancelled = false;
        return new ArrayList<>();
    }

    public String describe(long id) {
        return String.valueOf(id);
    }

    public void cancel() {
        cancelled = true;
    }
}
