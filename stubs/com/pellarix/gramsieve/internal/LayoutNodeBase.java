// Stand-in: Compose's LookaheadDelegate, the measurable face of a node coordinator.
package com.pellarix.gramsieve.internal;

/**
 * A measurable node: measure(constraints) lays it out and returns it as the measured child, with
 * the size of the result set by setMeasuredResult. It is also the scope its layout modifier
 * measures in, taking density and direction from its host.
 */
public abstract class LayoutNodeBase extends MeasureScope2 implements Measurable, LayoutScope, Density {
    public final LayoutNodeHost host;
    public long measurementConstraints;
    public LayoutResult measuredResult;
    /** The scope the lookahead pass places this node's children in. */
    public PlacementScope placementScope;

    public LayoutNodeBase(LayoutNodeHost host) {
        super(0, 0);
        this.host = host;
    }

    @Override
    public abstract int minIntrinsicWidth(int height);

    @Override
    public abstract int maxIntrinsicWidth(int height);

    @Override
    public abstract int minIntrinsicHeight(int width);

    @Override
    public abstract int maxIntrinsicHeight(int width);

    /** The position of the alignment line in this node, or MeasureConstraints.UNSPECIFIED. */
    public abstract int calculateSize(MeasureConstraints line);

    @Override
    public abstract MeasureScope2 measure(long constraints);

    /** Records the constraints of a new measure pass. */
    public void resetMeasure(long constraints) {
        this.measurementConstraints = constraints;
    }

    /** Keeps the result and takes its size as this node's. */
    public static void setMeasuredResult(LayoutNodeBase node, LayoutResult result) {
        node.measuredResult = result;
        if (result instanceof MeasureResult) {
            node.width = ((MeasureResult) result).width;
            node.height = ((MeasureResult) result).height;
        }
    }

    /** Modifier nodes in the stand-in carry no parent data. */
    @Override
    public Object getParentData() {
        return null;
    }

    @Override
    public float getDensity() {
        return host.density;
    }

    @Override
    public float getFontScale() {
        return host.fontScale;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return host.layoutDirection;
    }
}
