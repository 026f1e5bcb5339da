/*
 * Limits a ScrollView's height by rewriting the height measure spec before the usual measurement
 * runs.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that never grows taller than maxHeight; kind only tells the users apart.
 */
public final class BoundedScrollView extends ScrollView {
    public final int maxHeight;
    public final int kind;

    public BoundedScrollView(Context context, int maxHeight, int kind) {
        super(context);
        this.maxHeight = maxHeight;
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED gives no usable size, so maxHeight alone limits. Otherwise the smaller wins:
        // EXACTLY 800 with maxHeight 500 gives 500.
        int limit = mode == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
        // AT_MOST lets shorter content measure smaller.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.max(0, limit), View.MeasureSpec.AT_MOST));
    }
}
