package com.pellarix.gramsieve.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so the view's own onTouchEvent never runs.
 */
public final class ConsumingTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
