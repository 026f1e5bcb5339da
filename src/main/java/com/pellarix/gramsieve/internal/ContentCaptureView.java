package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The host view whose semantics tree is reported to content capture; it keeps a pending hover
 * exit until it is sent.
 */
public class ContentCaptureView extends View {
    public boolean hoverExitScheduled;
    public MotionEvent pendingHoverEvent;
    private final SemanticsOwner semanticsOwner;

    public ContentCaptureView(Context context, TranslationKeys root) {
        super(context);
        this.semanticsOwner = new SemanticsOwner(root);
    }

    /** The semantics tree of this view. */
    public static final class SemanticsOwner {
        private final TranslationKeys root;

        SemanticsOwner(TranslationKeys root) {
            this.root = root;
        }

        public TranslationKeys rootNode() {
            return root;
        }
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    /** Dispatches the held hover exit and forgets it. */
    public void sendHoverExit(MotionEvent event) {
        pendingHoverEvent = null;
        dispatchHoverEvent(event);
        event.recycle();
    }

    /** Measures and lays out at the current size; with force, even when no layout is requested. */
    public void measureAndLayout(boolean force) {
        if (force || isLayoutRequested()) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }
}
