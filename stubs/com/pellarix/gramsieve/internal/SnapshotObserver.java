// Stand-in: Compose's OwnerSnapshotObserver, which reruns a scope's work when state it read changes.
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs blocks for scopes and, after the next state write, hands each observed scope to its
 * onChanged on the host view's thread. The stand-in's states do not report reads, so any write
 * counts as a change; a scope is observed again only when onChanged observes it again.
 */
public final class SnapshotObserver {
    private final View host;
    private final Map<Object, ComposeFunction> scopes = new LinkedHashMap<>();
    private final Runnable onWrite = () -> post();

    public SnapshotObserver(View host) {
        this.host = host;
    }

    public void observeReads(Object scope, ComposeFunction onChanged, NullaryFunction block) {
        synchronized (scopes) {
            if (scopes.isEmpty()) {
                Snapshots.registerGlobalWriteObserver(onWrite);
            }
            scopes.put(scope, onChanged);
        }
        block.invoke();
    }

    private void post() {
        host.post(this::notifyChanged);
    }

    private void notifyChanged() {
        Map<Object, ComposeFunction> changed;
        synchronized (scopes) {
            if (scopes.isEmpty()) {
                return;
            }
            changed = new LinkedHashMap<>(scopes);
            scopes.clear();
            Snapshots.unregisterGlobalWriteObserver(onWrite);
        }
        for (Map.Entry<Object, ComposeFunction> entry : changed.entrySet()) {
            entry.getValue().invoke(entry.getKey());
        }
    }
}
