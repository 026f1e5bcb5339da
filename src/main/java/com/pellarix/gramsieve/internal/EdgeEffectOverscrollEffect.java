/*
 * Draws content together with platform EdgeEffect overscroll effects by recording both into a
 * RenderNode. Each draw first copies the container size into the shared OverscrollController and
 * resizes every existing effect in the controller's EdgeEffectSet, and it releases them when an
 * earlier non-zero size has changed. Content is drawn directly when the canvas is not hardware
 * accelerated, and in that case every effect in this node's EdgeEffectSet is finished first.
 * Content is also drawn directly when no edge is active. Otherwise the node is sized, each edge's
 * negation effect and then the edge effect are recorded, content is recorded offset by a padding,
 * and the node is drawn back shifted the opposite way.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

public final class EdgeEffectOverscrollEffect extends DelegatingNode implements DrawModifierNode {
    /**
     * Shared controller: draw writes containerSize into it, reads its edge effects, redraw signal
     * and displacement, and calls invalidate when an effect needs another frame.
     */
    public final OverscrollController state;
    /**
     * Created by getRenderNode on first use and reused on every later frame; it stays null until
     * the first frame with an active edge.
     */
    public RenderNode renderNode;
    /**
     * Effects drawn by this node; draw may create negation effects here that are still null, and
     * it finishes each one after drawing it.
     */
    public final EdgeEffectSet effects;

    public EdgeEffectOverscrollEffect(PointerInputNode pointerInput, OverscrollController state, EdgeEffectSet effects) {
        this.state = state;
        this.effects = effects;
        // The pointer-input node is attached as a delegate of this node.
        this.delegate(pointerInput);
    }

    /**
     * Rotates the canvas by the given degrees around its origin, draws the effect, then restores
     * the save count so the rotation does not reach later drawing. A zero rotation skips the save
     * and restore. Returns the result of EdgeEffect.draw, which is true when the effect needs
     * another frame.
     */
    public static boolean drawEdgeEffect(float rotation, EdgeEffect effect, Canvas canvas) {
        if (rotation == 0.0F) {
            return effect.draw(canvas);
        } else {
            int saveCount = canvas.save();
            canvas.rotate(rotation);
            boolean needsInvalidation = effect.draw(canvas);
            canvas.restoreToCount(saveCount);
            return needsInvalidation;
        }
    }

    /**
     * Returns the same node on every call, creating it on the first call.
     */
    public final RenderNode getRenderNode() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = node;
        }

        return node;
    }

    @Override
    public final void draw(DrawScope scope) {
        CanvasDrawScope canvasScope = scope.canvasDrawScope;
        long size = canvasScope.getSize();
        OverscrollController state = this.state;
        // A packed size of zero means no size has been recorded yet. Both checks run before the
        // store below, so both compare against the previous size.
        boolean wasUnset = PackedSize.sameValue(state.containerSize, 0L);
        boolean sameSize = PackedSize.sameValue(size, state.containerSize);
        state.containerSize = size;
        if (!sameSize) {
            EdgeEffectSet stateEffects = state.edgeEffects;
            // The packed size holds the width float in the high 32 bits and the height float in
            // the low 32 bits. Both are rounded and repacked in the same layout; for example,
            // 100.4 by 200.6 becomes width 100 and height 201, packed as (100 << 32) | 201.
            int width = MathUtils.roundToInt(Float.intBitsToFloat((int) (size >> 32)));
            long intSize = MathUtils.roundToInt(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0xffffffffL | (long) width << 32;
            stateEffects.size = intSize;
            // Top, bottom and their negations get width then height. Left, right and their
            // negations get the two values swapped, since they are drawn on a canvas turned 90 or
            // 270 degrees.
            EdgeEffect top = stateEffects.top;
            if (top != null) {
                top.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect bottom = stateEffects.bottom;
            if (bottom != null) {
                bottom.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect left = stateEffects.left;
            if (left != null) {
                left.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect right = stateEffects.right;
            if (right != null) {
                right.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect topNegation = stateEffects.topNegation;
            if (topNegation != null) {
                topNegation.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect bottomNegation = stateEffects.bottomNegation;
            if (bottomNegation != null) {
                bottomNegation.setSize((int) (intSize >> 32), (int) (intSize & 0xffffffffL));
            }
            EdgeEffect leftNegation = stateEffects.leftNegation;
            if (leftNegation != null) {
                leftNegation.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
            EdgeEffect rightNegation = stateEffects.rightNegation;
            if (rightNegation != null) {
                rightNegation.setSize((int) (intSize & 0xffffffffL), (int) (intSize >> 32));
            }
        }

        // Only a change away from an earlier non-zero size releases; storing the first size does
        // not.
        if (!wasUnset && !sameSize) {
            state.releaseIfNeeded();
        }

        Canvas canvas = PlatformCanvases.nativeCanvas(canvasScope.drawContext.getCanvas());
        // The returned value is discarded; only the read is performed.
        state.redrawSignal.getValue();
        // With an empty size, content is drawn alone and no effect is touched.
        if (PackedSize.isEmptyPacked(canvasScope.getSize())) {
            scope.drawContent();
            return;
        }

        EdgeEffectSet effects = this.effects;
        // Drawing a RenderNode needs a hardware-accelerated canvas, so here every effect is
        // finished and the content is drawn with no overscroll.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffect top = effects.top;
            if (top != null) {
                top.finish();
            }
            EdgeEffect bottom = effects.bottom;
            if (bottom != null) {
                bottom.finish();
            }
            EdgeEffect left = effects.left;
            if (left != null) {
                left.finish();
            }
            EdgeEffect right = effects.right;
            if (right != null) {
                right.finish();
            }
            EdgeEffect topNegation = effects.topNegation;
            if (topNegation != null) {
                topNegation.finish();
            }
            EdgeEffect bottomNegation = effects.bottomNegation;
            if (bottomNegation != null) {
                bottomNegation.finish();
            }
            EdgeEffect leftNegation = effects.leftNegation;
            if (leftNegation != null) {
                leftNegation.finish();
            }
            EdgeEffect rightNegation = effects.rightNegation;
            if (rightNegation != null) {
                rightNegation.finish();
            }
            scope.drawContent();
            return;
        }

        // Padding is 30 converted to pixels by the scope. It widens the node on the axis whose
        // edges are not active. For example, at 2 pixels per unit the padding is 60, and a
        // 1080-wide canvas with only top or bottom active gets a node 1200 wide.
        float padding = scope.toPx(30.0F);
        // An axis is active when either of its edge effects is animating or either of its negation
        // effects is stretched.
        boolean topBottomActive = EdgeEffectSet.isAnimating(effects.top) || EdgeEffectSet.isStretched(effects.topNegation)
                || EdgeEffectSet.isAnimating(effects.bottom) || EdgeEffectSet.isStretched(effects.bottomNegation);
        boolean leftRightActive = EdgeEffectSet.isAnimating(effects.left) || EdgeEffectSet.isStretched(effects.leftNegation)
                || EdgeEffectSet.isAnimating(effects.right) || EdgeEffectSet.isStretched(effects.rightNegation);

        // With both axes active, the node matches the canvas and no padding offset is used.
        if (topBottomActive && leftRightActive) {
            this.getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (topBottomActive) {
            RenderNode node = this.getRenderNode();
            int width = canvas.getWidth();
            node.setPosition(0, 0, MathUtils.roundToInt(padding) * 2 + width, canvas.getHeight());
        } else {
            // With no active edge there is nothing to record, so content is drawn directly and the
            // node is not touched.
            if (!leftRightActive) {
                scope.drawContent();
                return;
            }

            RenderNode node = this.getRenderNode();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            node.setPosition(0, 0, width, MathUtils.roundToInt(padding) * 2 + height);
        }

        // For each edge, the negation effect is drawn and finished before the edge effect itself.
        // The edges are handled in the order left, top, right, bottom.
        RecordingCanvas recordingCanvas = this.getRenderNode().beginRecording();
        boolean leftNegationStretched = EdgeEffectSet.isStretched(effects.leftNegation);
        Orientation horizontal = Orientation.Horizontal;
        // A stretched negation is drawn once and then finished, so its stretch lasts only this
        // frame unless the edge effect below sets it again.
        if (leftNegationStretched) {
            EdgeEffect leftNegation = effects.leftNegation;
            if (leftNegation == null) {
                leftNegation = effects.create(horizontal);
                effects.leftNegation = leftNegation;
            }

            drawEdgeEffect(90.0F, leftNegation, recordingCanvas);
            leftNegation.finish();
        }

        boolean needsInvalidation;
        // needsInvalidation collects the draw results of the four edge effects; negation draws
        // never set it.
        if (EdgeEffectSet.isAnimating(effects.left)) {
            EdgeEffect left = effects.getOrCreateLeft();
            needsInvalidation = drawEdgeEffect(270.0F, left, recordingCanvas);
            if (EdgeEffectSet.isStretched(effects.left)) {
                // Left and right use the low 32 bits of the packed displacement, while top and
                // bottom use the high 32 bits.
                float displacementY = Float.intBitsToFloat((int) (state.displacement() & 0xffffffffL));
                EdgeEffect leftNegation = effects.leftNegation;
                if (leftNegation == null) {
                    leftNegation = effects.create(horizontal);
                    effects.leftNegation = leftNegation;
                }

                float distance = 0.0F;
                // The distance API may be missing on the platform; the pull then starts from zero
                try {
                    distance = left.getDistance();
                } catch (Throwable e) {
                }
                // Left and bottom pass one minus the displacement, while top and right pass it
                // unchanged; for example, a displacement of 0.25 becomes 0.75.
                float pull = 1.0F - displacementY;
                // Falls back to onPull where onPullDistance is unavailable
                try {
                    leftNegation.onPullDistance(distance, pull);
                } catch (Throwable e) {
                    leftNegation.onPull(distance, pull);
                }
            }
        } else {
            // Without a left animation the flag starts false, and only the later edges can set it.
            needsInvalidation = false;
        }

        boolean topNegationStretched = EdgeEffectSet.isStretched(effects.topNegation);
        Orientation vertical = Orientation.Vertical;
        if (topNegationStretched) {
            EdgeEffect topNegation = effects.topNegation;
            if (topNegation == null) {
                topNegation = effects.create(vertical);
                effects.topNegation = topNegation;
            }

            drawEdgeEffect(180.0F, topNegation, recordingCanvas);
            topNegation.finish();
        }

        if (EdgeEffectSet.isAnimating(effects.top)) {
            EdgeEffect top = effects.getOrCreateTop();
            // The draw call comes before the OR, so a flag that is already true never skips
            // drawing this effect.
            needsInvalidation = drawEdgeEffect(0.0F, top, recordingCanvas) || needsInvalidation;
            if (EdgeEffectSet.isStretched(effects.top)) {
                float displacementX = Float.intBitsToFloat((int) (state.displacement() >> 32));
                EdgeEffect topNegation = effects.topNegation;
                if (topNegation == null) {
                    topNegation = effects.create(vertical);
                    effects.topNegation = topNegation;
                }

                float distance = 0.0F;
                try {
                    distance = top.getDistance();
                } catch (Throwable e) {
                }
                try {
                    topNegation.onPullDistance(distance, displacementX);
                } catch (Throwable e) {
                    topNegation.onPull(distance, displacementX);
                }
            }
        }

        if (EdgeEffectSet.isStretched(effects.rightNegation)) {
            EdgeEffect rightNegation = effects.rightNegation;
            if (rightNegation == null) {
                rightNegation = effects.create(horizontal);
                effects.rightNegation = rightNegation;
            }

            drawEdgeEffect(270.0F, rightNegation, recordingCanvas);
            rightNegation.finish();
        }

        if (EdgeEffectSet.isAnimating(effects.right)) {
            EdgeEffect right = effects.getOrCreateRight();
            needsInvalidation = drawEdgeEffect(90.0F, right, recordingCanvas) || needsInvalidation;
            if (EdgeEffectSet.isStretched(effects.right)) {
                float displacementY = Float.intBitsToFloat((int) (state.displacement() & 0xffffffffL));
                EdgeEffect rightNegation = effects.rightNegation;
                if (rightNegation == null) {
                    rightNegation = effects.create(horizontal);
                    effects.rightNegation = rightNegation;
                }

                float distance = 0.0F;
                try {
                    distance = right.getDistance();
                } catch (Throwable e) {
                }
                try {
                    rightNegation.onPullDistance(distance, displacementY);
                } catch (Throwable e) {
                    rightNegation.onPull(distance, displacementY);
                }
            }
        }

        if (EdgeEffectSet.isStretched(effects.bottomNegation)) {
            EdgeEffect bottomNegation = effects.bottomNegation;
            if (bottomNegation == null) {
                bottomNegation = effects.create(vertical);
                effects.bottomNegation = bottomNegation;
            }

            drawEdgeEffect(0.0F, bottomNegation, recordingCanvas);
            bottomNegation.finish();
        }

        if (EdgeEffectSet.isAnimating(effects.bottom)) {
            EdgeEffect bottom = effects.getOrCreateBottom();
            needsInvalidation = drawEdgeEffect(180.0F, bottom, recordingCanvas) || needsInvalidation;
            if (EdgeEffectSet.isStretched(effects.bottom)) {
                float displacementX = Float.intBitsToFloat((int) (state.displacement() >> 32));
                EdgeEffect bottomNegation = effects.bottomNegation;
                if (bottomNegation == null) {
                    bottomNegation = effects.create(vertical);
                    effects.bottomNegation = bottomNegation;
                }

                float distance = 0.0F;
                try {
                    distance = bottom.getDistance();
                } catch (Throwable e) {
                }
                float pull = 1.0F - displacementX;
                try {
                    bottomNegation.onPullDistance(distance, pull);
                } catch (Throwable e) {
                    bottomNegation.onPull(distance, pull);
                }
            }
        }

        // When any edge effect reports that it needs more frames, the controller is asked to
        // invalidate.
        if (needsInvalidation) {
            state.invalidate();
        }

        // Content is shifted by the padding only on the widened axis, matching the node size
        // chosen above. With both axes active, both offsets are zero.
        float translateX = leftRightActive ? 0.0F : padding;
        float translateY = topBottomActive ? 0.0F : padding;

        TextDirection layoutDirection = scope.getLayoutDirection();
        // Wrapping the recording canvas sends content drawn through the draw scope into the
        // RenderNode.
        PlatformCanvas recordingSink = new PlatformCanvas();
        recordingSink.internalCanvas = recordingCanvas;
        long drawSize = canvasScope.getSize();
        DrawTarget target = canvasScope.drawContext;
        // Density, layout direction, canvas, size and graphics layer are saved here and restored
        // in the finally block. This leaves the draw context as it was even if drawing the content
        // throws.
        DrawSettings previousSettings = ((CanvasDrawScope) target.owner).drawSettings;
        DensityScale previousDensity = previousSettings.density;
        TextDirection previousDirection = previousSettings.layoutDirection;
        CanvasSink previousCanvas = target.getCanvas();
        long previousSize = canvasScope.drawContext.getSize();
        DrawTarget currentTarget = canvasScope.drawContext;
        Object previousLayer = currentTarget.graphicsLayer;
        currentTarget.setDensity(scope);
        currentTarget.setLayoutDirection(layoutDirection);
        currentTarget.setCanvas(recordingSink);
        currentTarget.setSize(drawSize);
        currentTarget.graphicsLayer = null;
        // Balanced by the restore in the finally block.
        recordingSink.save();
        float offsetX;
        float offsetY;
        // The transform offset is applied around drawContent and removed again on both normal and
        // exceptional exit.
        try {
            ((CounterBuffer) canvasScope.drawContext.transform).translate(translateX, translateY);
            try {
                scope.drawContent();
            } catch (Throwable e) {
                ((CounterBuffer) canvasScope.drawContext.transform).translate(-translateX, -translateY);
                // The offset is undone before rethrowing, since the finally block restores canvas
                // and size but not the transform.
                throw e;
            }
            CounterBuffer transform = (CounterBuffer) canvasScope.drawContext.transform;
            offsetX = -translateX;
            offsetY = -translateY;
            transform.translate(offsetX, offsetY);
        } finally {
            recordingSink.restore();
            DrawTarget restoredTarget = canvasScope.drawContext;
            restoredTarget.setDensity(previousDensity);
            restoredTarget.setLayoutDirection(previousDirection);
            restoredTarget.setCanvas(previousCanvas);
            restoredTarget.setSize(previousSize);
            restoredTarget.graphicsLayer = previousLayer;
        }

        // Recording must end before the node is drawn. The canvas is then shifted by minus the
        // padding so the content lands where it would be without padding; for example, content
        // recorded at x 60 inside the node is drawn with the node at x -60.
        this.getRenderNode().endRecording();
        int saveCount = canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawRenderNode(this.getRenderNode());
        canvas.restoreToCount(saveCount);
    }
}
