// Stand-in: androidx CoordinatorLayout, reduced to an Android ViewGroup that places children by gravity and lets their behaviors lay them out.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pellarix.gramsieve.internal.CoordinatorBehavior;
import com.pellarix.gramsieve.internal.CoordinatorHierarchyListener;
import com.pellarix.gramsieve.internal.CoordinatorParams;
import com.pellarix.gramsieve.internal.WindowInsetsCompat;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * A ViewGroup whose children carry CoordinatorParams: a child's behavior may lay it out, otherwise
 * it is placed by its gravity. WIDGET_PACKAGE_NAME is the package that bare behavior class names
 * resolve in, CONSTRUCTOR_PARAMS the behavior constructor's parameter types, CONSTRUCTORS the
 * per-thread cache of behavior constructors, lastInsets the last applied insets and
 * drawStatusBarBackground whether they hold a top system inset.
 */
public class CoordinatorLayout extends ViewGroup {
    public static final String WIDGET_PACKAGE_NAME;
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    public static final ThreadLocal<Map<String, Constructor<?>>> CONSTRUCTORS = new ThreadLocal<>();

    static {
        Package pkg = CoordinatorLayout.class.getPackage();
        WIDGET_PACKAGE_NAME = pkg != null ? pkg.getName() : null;
    }

    public OnHierarchyChangeListener mOnHierarchyChangeListener;
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
        super.setOnHierarchyChangeListener(new CoordinatorHierarchyListener(this));
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mOnHierarchyChangeListener = listener;
    }

    /** Tells the children's behaviors that the children changed; type 2 is a removal. */
    public void onChildViewsChanged(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CoordinatorBehavior behavior = ((CoordinatorParams) child.getLayoutParams()).behavior;
            if (type == 2 && behavior != null) {
                behavior.onViewRemoved(child);
            }
        }
        requestLayout();
    }

    /**
     * Behaviors take no part in measuring in this stub, unlike the library's CoordinatorLayout,
     * where a child's behavior may measure that child first. Here each visible child is simply
     * measured with its margins.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    /**
     * Children are laid out in child order here, with no anchors, keylines or inset handling. The
     * library instead sorts children by their dependencies before its behaviors lay them out. A
     * child whose behavior returns false from layoutChild falls back to gravity, which defaults to
     * top-start.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int direction = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            CoordinatorParams lp = (CoordinatorParams) child.getLayoutParams();
            if (lp.behavior != null && lp.behavior.layoutChild(this, child, direction)) {
                continue;
            }
            android.graphics.Rect parent = new android.graphics.Rect(getPaddingLeft() + lp.leftMargin,
                    getPaddingTop() + lp.topMargin, getWidth() - getPaddingRight() - lp.rightMargin,
                    getHeight() - getPaddingBottom() - lp.bottomMargin);
            int gravity = lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, lp.tmpRect, direction);
            child.layout(lp.tmpRect.left, lp.tmpRect.top, lp.tmpRect.right, lp.tmpRect.bottom);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof CoordinatorParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new CoordinatorParams();
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof CoordinatorParams) {
            return new CoordinatorParams((CoordinatorParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new CoordinatorParams((MarginLayoutParams) p);
        }
        return new CoordinatorParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CoordinatorParams(getContext(), attrs);
    }
}
