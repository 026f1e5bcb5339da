// Stand-in: Compose's Updater.set on the node being emitted.
package com.pellarix.gramsieve.internal;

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
     * A list that composes every item in order. content is the list builder: it receives a
     * java.util.List and adds one ComposableContent per item. Each item gets its own group keyed
     * by its index, so adding items at the end keeps the earlier items' state. Scrolling,
     * padding, arrangement and alignment belong to the container and are not applied here.
     */
    public static void lazyList(UiModifier modifier, ListState state, ContentPadding padding, boolean vertical,
            DefaultFling fling, boolean scrollEnabled, OverscrollHandler overscroll, HorizontalAlign horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlign verticalAlignment,
            HorizontalArrangement horizontalArrangement, UnaryFunction content, UiComposer composer, int changed,
            int changed1, int changed2) {
        ArrayList items = new ArrayList();
        content.invoke(items);
        composer.startReplaceGroup(vertical ? 1 : 2);
        for (int index = 0; index < items.size(); index++) {
            composer.startReplaceGroup(index);
            ((ComposableContent) items.get(index)).invoke(composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }
}
