// Stand-in: androidx.compose.ui.platform.ComposeView, a FrameLayout that holds Compose content.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view an activity shows Compose content in. It keeps the parent composition context and the
 * content lambda, and composes the content once it is attached to a window; a new setContent on
 * an attached view composes the new content over the same slots.
 */
public class ComposeView extends FrameLayout {
    private final Composer composer = new Composer();
    private Object parentContext;
    private ComposableLambda content;

    public ComposeView(Context context) {
        super(context);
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
        compose();
    }

    private void compose() {
        if (content != null) {
            composer.reset();
            provideViewLocals();
            content.invoke(composer, 0);
        }
    }

    /** Provides this view's configuration, context, the view itself and its density to the content. */
    private void provideViewLocals() {
        float density = getResources().getDisplayMetrics().density;
        float fontScale = getResources().getConfiguration().fontScale;
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a, getResources().getConfiguration());
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, getContext());
        composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.f, this);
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
