package com.pellarix.gramsieve.internal;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state of the method hooks (MethodHooker2): the on/off switch, a suppression window
 * with per-method hit counts, the keys whose calls are skipped, and the placeholders shown over
 * hooked objects' view groups.
 */
public final class HookManager {
    public volatile boolean enabled = true;
    /** Elapsed-realtime ms until which hits are counted in cachedMessages; 0 for none. */
    public volatile long suppressUntil;
    /** Per hooked method, the AtomicLong count of hits inside the suppression window. */
    public final Map<Object, Object> cachedMessages = new ConcurrentHashMap<>();
    /** Keys whose hooked calls are skipped. */
    public final Set<String> blockedKeys = ConcurrentHashMap.newKeySet();
    private final Map<Object, View> placeholders = new WeakHashMap<>();

    /** True when the call under this key is to be skipped; each skip is logged. */
    public boolean logDecision(String key) {
        boolean skip = enabled && key != null && blockedKeys.contains(key);
        if (skip) {
            Log.d(HookManager.class.getSimpleName(), key);
        }
        return skip;
    }

    /**
     * Covers the container with a placeholder for the hooked instance (once per instance); a tap
     * on it runs onTap. content is kept as the placeholder's tag.
     */
    public void showPlaceholder(ViewGroup container, Object instance, Object content, ClassLoader loader, TaskDispatcher onTap) {
        synchronized (placeholders) {
            View shown = placeholders.get(instance);
            if (shown != null && shown.getParent() == container) {
                shown.setTag(content);
                return;
            }
            if (shown != null && shown.getParent() instanceof ViewGroup) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
            FrameLayout placeholder = new FrameLayout(container.getContext());
            placeholder.setTag(content);
            placeholder.setClickable(true);
            placeholder.setOnClickListener(v -> onTap.run());
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            placeholders.put(instance, placeholder);
        }
    }

    /** Takes away the placeholder shown for the instance, if any. */
    public void removePlaceholder(Object instance) {
        View placeholder;
        synchronized (placeholders) {
            placeholder = placeholders.remove(instance);
        }
        if (placeholder != null) {
            ViewParent parent = placeholder.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(placeholder);
            }
        }
    }
}
