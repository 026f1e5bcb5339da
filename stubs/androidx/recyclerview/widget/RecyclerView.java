// Stand-in: androidx RecyclerView, reduced to an Android ViewGroup that stacks its children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A ViewGroup laying its children out top to bottom.
 */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The state of a layout pass: how many items the adapter holds. */
    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }
}
