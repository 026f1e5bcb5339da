package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Cached media of the host; update applies a button's state on the main thread. The media hooks
 * (HookInterceptor3) report host media objects here: files the host has written are remembered
 * and logged, and a save request copies the media's file into the device gallery on a worker
 * thread (TaskRunnable kinds 0 and 1). Host media classes to track are registered in
 * trackedTypes and trackedFileTypes by whoever installs the hooks.
 */
public final class MediaCache {
    /** Host media classes whose objects are saved when the host handles them. */
    public static final Set<Class<?>> trackedTypes = Collections.synchronizedSet(new HashSet<>());
    /** Host media classes that are saved from the file the host writes for them. */
    public static final Set<Class<?>> trackedFileTypes = Collections.synchronizedSet(new HashSet<>());

    public ClassLoader classLoader;
    /** Set once the media hooks are in place. */
    public boolean installed;
    /** Whether saving media is switched on in the settings. */
    public BooleanSupplier enabledCheck = new ConstantSupplier(0);
    /** The host's application context, known once a host view was bound. */
    public volatile Context context;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicLong nextId = new AtomicLong();
    /** The newest request per host message; older ones are dropped when they come to run. */
    public final Map<Object, MediaRequest> current = recent();
    /** The file the host wrote per host message. */
    public final Map<Object, File> files = recent();
    /** The chat each host message was added to. */
    public final Map<Object, Long> dialogs = recent();
    /** The save button shown for each host message. */
    public final Map<Object, ButtonState> buttons = recent();
    /** Messages whose save waits for the host to finish writing their file. */
    public final Set<Object> waiting = Collections.newSetFromMap(recent());

    /** A thread-safe map that keeps only the 500 entries put last, so host objects are not kept. */
    private static <V> Map<Object, V> recent() {
        return Collections.synchronizedMap(new LinkedHashMap<Object, V>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, V> eldest) {
                return size() > 500;
            }
        });
    }

    /** True for a media object of a tracked host class. */
    public static boolean isTrackedType(Object media) {
        return media != null && isInstance(trackedTypes, media);
    }

    /** True for a media object of a host class saved from its written file. */
    public static boolean isTrackedFileType(Object media) {
        return media != null && isInstance(trackedFileTypes, media);
    }

    private static boolean isInstance(Set<Class<?>> types, Object value) {
        synchronized (types) {
            for (Class<?> type : types) {
                if (type.isInstance(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True while a host context is known, so saved media has a place to go. */
    public boolean isActive() {
        return context != null;
    }

    /** Remembers the host's context from a view of the hooked object. */
    public void bindView(Object host) {
        View view = host instanceof View ? (View) host : null;
        if (view != null && view.getContext() != null) {
            Context app = view.getContext().getApplicationContext();
            context = app != null ? app : view.getContext();
        }
    }

    /** Records the chat of each message the host adds to it. */
    public void onItemsAdded(Object owner, long dialogId, List items) {
        for (Object item : items) {
            if (item != null) {
                dialogs.put(item, dialogId);
            }
        }
    }

    /**
     * A host message with tracked media. With a file, the host has just written it: the file is
     * remembered and logged (kind 0). Without one, the media is copied to the gallery (kind 1).
     */
    public void saveMedia(Object message, File file) {
        if (message == null || !installed || !enabledCheck.getAsBoolean()) {
            return;
        }
        Object media = ReflectUtil.getField(message, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
        Long dialog = dialogs.get(message);
        MediaRequest req = new MediaRequest(nextId.incrementAndGet(), dialog != null ? dialog : 0L,
                isTrackedFileType(media), message, file);
        current.put(message, req);
        if (file != null) {
            files.put(message, file);
            executor.execute(new TaskRunnable(this, req, file, message, 0));
        } else if (context != null) {
            executor.execute(new TaskRunnable(this, req, message, context, 1));
        }
    }

    /**
     * Adds a save button to the host's media view (when it is a ViewGroup) for this message. The
     * button is disabled while a save of it waits for the host to write the media's file.
     */
    public void showSaveButton(Object host, Object message) {
        if (!(host instanceof ViewGroup) || message == null || !installed || !enabledCheck.getAsBoolean()) {
            return;
        }
        ViewGroup group = (ViewGroup) host;
        View button = group.findViewWithTag(this);
        if (button == null) {
            button = new ImageButton(group.getContext());
            ((ImageButton) button).setImageResource(android.R.drawable.ic_menu_save);
            button.setTag(this);
            group.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        button.setOnClickListener(v -> saveMedia(message, null));
        ButtonState state = new ButtonState(button, !waiting.contains(message));
        buttons.put(message, state);
        update(state);
    }

    /** True while req is the newest request for its message. */
    public boolean isCurrent(MediaRequest req) {
        return current.get(req.message) == req;
    }

    /** True when the request's file exists and is not empty. */
    public static boolean isFileComplete(MediaRequest req) {
        return ReflectionHelper2.isNonEmptyFile(req.file);
    }

    /** The kind of media, for log lines. */
    public static String kindLabel(MediaRequest req) {
        return (req.video ? "video #" : "photo #") + req.id;
    }

    /** The request's own file, or else the one the host wrote earlier; null when none is complete. */
    public File getCachedFile(MediaRequest req) {
        File file = req.file != null ? req.file : files.get(req.message);
        return ReflectionHelper2.isNonEmptyFile(file) ? file : null;
    }

    public static void update(ButtonState state) {
        state.button.setEnabled(state.enabled);
        state.button.setAlpha(state.enabled ? 1.0F : 0.5F);
    }
}
