// Stand-in: Compose runtime helpers used by the layout code: non-observable snapshot scopes, the
// window size and BackHandler.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayDeque;

/**
 * Static helpers for composables: writing state without read observation (getCurrentSnapshot,
 * reuseOrCopySnapshot, applyRecordedState), the window size, and back handling.
 */
public final class FontApplier {
    /** Per thread, the snapshots replaced by reuseOrCopySnapshot, put back by applyRecordedState. */
    private static final ThreadLocal<ArrayDeque<Object>> REPLACED = ThreadLocal.withInitial(ArrayDeque::new);

    private FontApplier() {
    }

    /** The thread's current layout snapshot, or null when none is entered. */
    public static SnapshotRef getCurrentSnapshot() {
        Object current = StateSnapshots.CURRENT.get();
        return current instanceof SnapshotRef ? (SnapshotRef) current : null;
    }

    /**
     * A current snapshot that observes no reads: the given one with its observer cleared, or a new
     * one entered in place of the thread's current snapshot.
     */
    public static SnapshotRef reuseOrCopySnapshot(SnapshotRef snapshot) {
        if (snapshot != null) {
            snapshot.readObserver = null;
            return snapshot;
        }
        SnapshotRef nonObservable = new SnapshotRef(null);
        REPLACED.get().push(new Object[]{nonObservable.enter()});
        return nonObservable;
    }

    /**
     * Undoes reuseOrCopySnapshot: a reused snapshot gets its observer back; an entered one is left
     * and disposed, and the snapshot it replaced is current again.
     */
    public static void applyRecordedState(SnapshotRef previous, SnapshotRef nonObservable, ConfigConsumer readObserver) {
        if (previous == nonObservable) {
            previous.readObserver = readObserver == null ? null : readObserver::invoke;
            return;
        }
        Object[] replaced = (Object[]) REPLACED.get().pop();
        StateSnapshot.restore((StateSnapshot) replaced[0]);
        nonObservable.dispose();
    }

    /** The size in pixels of the window the composition is shown in. */
    public static IntSize currentWindowSize(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
        if (view != null) {
            View root = view.getRootView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                return new IntSize(root.getWidth(), root.getHeight());
            }
        }
        Context context = view != null ? view.getContext() : (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** The change flags for a restart, as UiHelpers.spreadBits gives them. */
    public static int spreadBits(int flags) {
        return UiHelpers.spreadBits(flags);
    }

    /** While enabled, Back calls onBack instead of going back. */
    public static void registerBackHandler(boolean enabled, ZeroArgAction onBack, Composer composer, int changed) {
        DismissHandlers.install(enabled, onBack::invoke, composer, changed);
    }
}
