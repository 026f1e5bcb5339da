// Stand-in: Compose's Updater.set on the node being emitted.
package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Node updates during emission, and the list builder behind UiHelpers.verticalList and
 * horizontalList.
 */
public final class LayoutCalls {
    /**
     * Applies value to the current node through setter on insert, or when it differs from the
     * value stored for this slot last time.
     */
    public static void updateNode(UiComposer composer, NodeSetter setter, Object value) {
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * A list that composes every item in order into a LinearLayout in a ScrollView (a
     * HorizontalScrollView when not vertical). content is the list builder: it receives a
     * java.util.List and adds one ComposableContent per item. Each item gets its own group keyed
     * by its index, so adding items at the end keeps the earlier items' state. Content padding,
     * arrangement and alignment are not applied here.
     */
    public static void lazyList(UiModifier modifier, ListState state, ContentPadding padding, boolean vertical,
            DefaultFling fling, boolean scrollEnabled, OverscrollHandler overscroll, HorizontalAlign horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlign verticalAlignment,
            HorizontalArrangement horizontalArrangement, UnaryFunction content, UiComposer composer, int changed,
            int changed1, int changed2) {
        ArrayList items = new ArrayList();
        content.invoke(items);
        composer.startReplaceGroup(vertical ? 1 : 2);
        ViewGroup scroller = vertical ? composer.startViewNode(ScrollView.class, ScrollView::new)
                : composer.startViewNode(HorizontalScrollView.class, HorizontalScrollView::new);
        NodeSetters.applyLayout(scroller, modifier);
        scroller.setEnabled(scrollEnabled);
        LinearLayout line = composer.startViewNode(LinearLayout.class, LinearLayout::new);
        line.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams params = line.getLayoutParams();
        // The line is as long as its items along the scrolling axis.
        params.width = vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        line.setLayoutParams(params);
        for (int index = 0; index < items.size(); index++) {
            composer.startReplaceGroup(index);
            ((ComposableContent) items.get(index)).invoke(composer, 0);
            composer.endGroup(false);
        }
        composer.endNode(true);
        composer.endNode(true);
        composer.endGroup(false);
    }
}
