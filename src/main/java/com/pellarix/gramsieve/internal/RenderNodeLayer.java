/*
 * Holds the drawing properties of one Android RenderNode layer and pushes its compositing and
 * clipping settings onto the node. The constructor sets the node's defaults,
 * applyCompositingStrategy turns a strategy code into the node's layer and overlap flags, and
 * updateClipping turns the clip and shape flags into one clip mode, calling the node only when a
 * mode changes.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Matrix;
import android.graphics.RenderNode;

public final class RenderNodeLayer {
    public final CounterBuffer drawState = new CounterBuffer(7);
    public final CanvasDrawScope layerState = new CanvasDrawScope();
    public final RenderNode renderNode = new RenderNode("graphicsLayer");
    public long uniqueId = 0;
    public float alpha;
    public final int compositingStrategy;
    public long userSize;
    public float scaleX;
    public float scaleY;
    public long pivotOffset;
    public boolean clipEnabled;
    public boolean shapeEnabled;
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    public float cameraDistance;
    public int blendMode;
    public Matrix transformMatrix;
    public float pivotX;
    public float pivotY;
    public float elevation;

    public RenderNodeLayer() {
        renderNode.setClipToBounds(false);
        applyCompositingStrategy(renderNode, 0);
        alpha = 1f;
        // Code 3 takes the same default branch of applyCompositingStrategy as the 0 passed above,
        // so the field matches the node.
        compositingStrategy = 3;
        scaleX = 1f;
        scaleY = 1f;
        userSize = pivotOffset = ColorValue.Black;
        cameraDistance = 8f;
        blendMode = 0;
    }

    /**
     * 1 forces an offscreen compositing layer; 2 declares non-overlapping content so alpha can
     * apply per draw without one; any other value uses neither.
     */
    public static void applyCompositingStrategy(RenderNode node, int strategy) {
        if (strategy == 1) {
            node.setUseCompositingLayer(true, null);
            node.setHasOverlappingRendering(true);
        } else if (strategy == 2) {
            node.setUseCompositingLayer(false, null);
            node.setHasOverlappingRendering(false);
        } else {
            node.setUseCompositingLayer(false, null);
            node.setHasOverlappingRendering(true);
        }
    }

    /**
     * Bounds and outline clipping never both apply: with clipping on, a shape picks the outline;
     * the applied flags start false, matching the constructor's bounds setting.
     */
    public final void updateClipping() {
        boolean clipBounds = clipEnabled && !shapeEnabled;
        boolean clipOutline = clipEnabled && shapeEnabled;
        if (clipBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipBounds;
            renderNode.setClipToBounds(clipBounds);
        }
        if (clipOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipOutline;
            renderNode.setClipToOutline(clipOutline);
        }
    }
}
