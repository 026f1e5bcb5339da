// Stand-in: androidx.compose.ui.platform.ComposeView, a FrameLayout that holds Compose content.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view an activity shows Compose content in. It keeps the parent composition context and the
 * content lambda, and composes the content into Android views once it is attached to a window; a
 * new setContent on an attached view, or a state write while attached, composes again over the
 * same slots and views (a write schedules one pass on the view's thread).
 */
public class ComposeView extends FrameLayout {
    private final Composer composer = new Composer();
    private Object parentContext;
    private ComposableLambda content;
    private boolean passPending;
    private final Runnable recompose = () -> {
        passPending = false;
        if (isAttachedToWindow()) {
            compose();
        }
    };
    private final Runnable onStateWrite = () -> {
        if (!passPending) {
            passPending = true;
            post(recompose);
        }
    };

    public ComposeView(Context context) {
        super(context);
        composer.setRoot(this);
    }

    private SnapshotObserver snapshotObserver;

    /** Reruns work of this view's content when state it read changes. */
    public SnapshotObserver getSnapshotObserver() {
        if (snapshotObserver == null) {
            snapshotObserver = new SnapshotObserver(this);
        }
        return snapshotObserver;
    }

    /** The composition to join, or null to take the window's own recomposer. */
    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Snapshots.registerGlobalWriteObserver(onStateWrite);
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        Snapshots.unregisterGlobalWriteObserver(onStateWrite);
        super.onDetachedFromWindow();
    }

    private void compose() {
        if (content != null) {
            composer.reset();
            provideViewLocals();
            content.invoke(composer, 0);
            composer.finishPass();
        }
    }

    /** Provides this view's configuration, context, the view itself and its density to the content. */
    private void provideViewLocals() {
        float density = getResources().getDisplayMetrics().density;
        float fontScale = getResources().getConfiguration().fontScale;
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalConfiguration, getResources().getConfiguration());
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext, getContext());
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalView, this);
        composer.provide(CoreLocals.DENSITY, new ScreenDensity() {
            @Override
            public float density() {
                return density;
            }

            @Override
            public float fontScale() {
                return fontScale;
            }
        });
    }
}
