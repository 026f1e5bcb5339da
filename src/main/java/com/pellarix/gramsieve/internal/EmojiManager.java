package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Process-wide emoji state: the load state and the callbacks waiting for loading to finish.
 * No emoji font is bundled, so the state stays LOAD_STATE_DEFAULT until configured.
 */
public final class EmojiManager {
    public static final int LOAD_STATE_DEFAULT = 3;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    private static volatile EmojiManager instance;

    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final List<Runnable> initCallbacks = new ArrayList<>();
    public volatile int loadState = LOAD_STATE_DEFAULT;

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiManager get() {
        EmojiManager manager = instance;
        if (manager == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
                manager = instance;
            }
        }
        return manager;
    }

    public static EmojiManager getInstance() {
        return get();
    }

    public int getLoadState() {
        initLock.readLock().lock();
        try {
            return loadState;
        } finally {
            initLock.readLock().unlock();
        }
    }
}
