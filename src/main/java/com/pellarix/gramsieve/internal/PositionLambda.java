package com.pellarix.gramsieve.internal;

/**
 * The popup's onGloballyPositioned callback: when the anchor is placed, the container takes the
 * current window size, and bounds given in window coordinates become the anchor bounds.
 */
public final class PositionLambda implements ConfigConsumer {
    public final Object windowSize;
    public final Object anchorBounds;
    public final Object containerSize;
    public final int kind;

    public PositionLambda(Object windowSize, Object anchorBounds, Object containerSize, int kind) {
        this.windowSize = windowSize;
        this.anchorBounds = anchorBounds;
        this.containerSize = containerSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        IntSize window = (IntSize) ((ValueProvider) windowSize).getValue();
        ((MutableValue) containerSize).setValue(new UnitOffset((long) window.width << 32 | window.height & 0xffffffffL));
        if (coordinates instanceof Rect2) {
            ((MutableValue) anchorBounds).setValue(coordinates);
        }
        return Unit.INSTANCE;
    }
}
