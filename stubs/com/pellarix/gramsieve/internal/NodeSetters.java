// Stand-in: Compose's ComposeUiNode companion: the node constructor and its property setters.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingElement;
import androidx.compose.foundation.layout.SizeElement;

/**
 * The constructor and setters used when a layout node is emitted. Nodes built here keep their
 * measure policy, locals, key hash and modifier; the composer gives each a LinearLayout, which a
 * row policy lays out horizontally, a clickable modifier makes clickable and the layout elements
 * of the modifier size and pad.
 */
public final class NodeSetters {
    /** The properties a layout node carries. */
    public static final class NodeProperties {
        public Object policy;
        public Object locals;
        public int keyHash;
        public Object modifier;
        /** The node's view, set by the composer that emits it. */
        public View view;
    }

    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final NodeConstructor nodeFactory = CONSTRUCTOR;
    public static final NodeSetter SET_POLICY = (node, value) -> {
        NodeProperties properties = (NodeProperties) node;
        properties.policy = value;
        if (properties.view instanceof LinearLayout) {
            ((LinearLayout) properties.view).setOrientation(
                    value instanceof HorizontalPolicy ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    };
    public static final NodeSetter SET_LOCALS = (node, value) -> ((NodeProperties) node).locals = value;
    public static final NodeSetter SET_KEY_HASH = (node, value) -> ((NodeProperties) node).keyHash = (Integer) value;
    public static final NodeSetter SET_MODIFIER = (node, value) -> {
        NodeProperties properties = (NodeProperties) node;
        properties.modifier = value;
        if (properties.view != null) {
            applyModifier(properties.view, value);
        }
    };
    public static final NodeSetter setMeasurePolicy = SET_POLICY;
    public static final NodeSetter setLocalMap = SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = SET_KEY_HASH;
    public static final NodeSetter setModifier = SET_MODIFIER;

    /** Makes view clickable as the modifier's clickable element says (or not at all), then lays it out. */
    public static void applyModifier(View view, Object modifier) {
        ClickableElement clickable = findClickable(modifier);
        view.setOnClickListener(clickable == null ? null : v -> clickable.onClick.invoke());
        view.setClickable(clickable != null && clickable.enabled);
        view.setEnabled(clickable == null || clickable.enabled);
        applyLayout(view, modifier);
    }

    /**
     * Sizes an attached view by the modifier's fill, fixed size and weight elements (wrapping its
     * content otherwise; a weight takes the length along a LinearLayout parent's axis) and pads
     * it by the sum of its padding elements, dp taken to pixels.
     */
    public static void applyLayout(View view, Object modifier) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !(modifier instanceof Modifier2)) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int[] size = {ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT};
        float[] weight = {0.0f};
        float[] padding = new float[4];
        boolean[] padded = {false};
        ((Modifier2) modifier).apply(null, (ignored, element) -> {
            if (element instanceof FillElement) {
                int direction = ((FillElement) element).direction;
                if (direction != 1) {
                    size[0] = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (direction != 0) {
                    size[1] = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else if (element instanceof SizeElement) {
                SizeElement fixed = (SizeElement) element;
                if (!Float.isNaN(fixed.minWidth) && fixed.minWidth == fixed.maxWidth) {
                    size[0] = Math.round(fixed.minWidth * density);
                }
                if (!Float.isNaN(fixed.minHeight) && fixed.minHeight == fixed.maxHeight) {
                    size[1] = Math.round(fixed.minHeight * density);
                }
            } else if (element instanceof LayoutWeightElement) {
                weight[0] = ((LayoutWeightElement) element).weight;
            } else if (element instanceof PaddingElement) {
                PaddingElement pad = (PaddingElement) element;
                padding[0] += pad.start;
                padding[1] += pad.top;
                padding[2] += pad.end;
                padding[3] += pad.bottom;
                padded[0] = true;
            }
            return null;
        });
        params.width = size[0];
        params.height = size[1];
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight[0];
            // A weighted child shares out the parent's length along its axis.
            if (weight[0] > 0.0f && view.getParent() instanceof LinearLayout) {
                if (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL) {
                    params.width = 0;
                } else {
                    params.height = 0;
                }
            }
        }
        view.setLayoutParams(params);
        if (padded[0]) {
            view.setPaddingRelative(Math.round(padding[0] * density), Math.round(padding[1] * density),
                    Math.round(padding[2] * density), Math.round(padding[3] * density));
        }
    }

    /** The last clickable element in the modifier chain, or null. */
    private static ClickableElement findClickable(Object modifier) {
        if (!(modifier instanceof Modifier2)) {
            return null;
        }
        return (ClickableElement) ((Modifier2) modifier).apply(null,
                (found, element) -> element instanceof ClickableElement ? element : found);
    }

    private NodeSetters() {
    }
}
