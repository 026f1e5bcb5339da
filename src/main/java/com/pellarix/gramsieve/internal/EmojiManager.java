package com.pellarix.gramsieve.internal;

import android.text.Spanned;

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
    /** The loaded emoji data; null until loading has succeeded. */
    public volatile Loaded processorHolder;

    /** What loading gives: the processor that finds emoji in text. */
    public static final class Loaded {
        public final BinaryFunctionHolder processor;

        public Loaded(BinaryFunctionHolder processor) {
            this.processor = processor;
        }
    }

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

    /**
     * Runs callback once loading has ended: at once when it already has, else when it does.
     */
    public void addListener(Runnable callback) {
        boolean ended;
        initLock.writeLock().lock();
        try {
            ended = loadState != LOAD_STATE_DEFAULT;
            if (!ended) {
                initCallbacks.add(callback);
            }
        } finally {
            initLock.writeLock().unlock();
        }
        if (ended) {
            callback.run();
        }
    }

    /**
     * The start of the emoji that covers offset in text, or -1 when none does or the emoji data is
     * not loaded. Only a window of 16 characters on each side of the offset is looked at.
     */
    public int getEmojiStart(CharSequence text, int offset) {
        Loaded loaded = processorHolder;
        if (loaded == null || text == null || offset < 0 || offset >= text.length()) {
            return -1;
        }
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            EmojiSpan[] spans = spanned.getSpans(offset, offset + 1, EmojiSpan.class);
            if (spans.length > 0) {
                return spanned.getSpanStart(spans[0]);
            }
        }
        return ((QueryResult) loaded.processor.process(text, Math.max(0, offset - 16), Math.min(text.length(), offset + 16),
                Integer.MAX_VALUE, true, new QueryResult(offset))).start;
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
