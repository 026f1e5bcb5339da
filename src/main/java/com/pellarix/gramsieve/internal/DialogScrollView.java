package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * The scrolling body of a LogPipeline dialog. Its height is capped at 60% of the screen, so the
 * dialog's header and buttons stay visible however long the content is.
 */
public final class DialogScrollView extends ScrollView {
    public final LogPipeline dialog;

    public DialogScrollView(LogPipeline dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int capped = mode == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(capped, View.MeasureSpec.AT_MOST));
    }
}
