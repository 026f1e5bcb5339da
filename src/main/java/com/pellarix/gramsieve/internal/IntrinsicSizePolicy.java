package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * policyType selects one of the fixed measuring rules. Any value without its own case, such as 6,
 * takes the default branch.
 */
public final class IntrinsicSizePolicy implements LayoutPolicy {
    public final int policyType;

    public static final IntrinsicSizePolicy MAX_SIZE_POLICY = new IntrinsicSizePolicy(0);
    public static final IntrinsicSizePolicy SINGLE_CHILD_POLICY = new IntrinsicSizePolicy(1);
    public static final IntrinsicSizePolicy FIXED_SIZE_POLICY = new IntrinsicSizePolicy(2);
    public static final IntrinsicSizePolicy CONSTRAINT_POLICY = new IntrinsicSizePolicy(3);
    public static final IntrinsicSizePolicy ALIGNED_POLICY = new IntrinsicSizePolicy(4);
    public static final IntrinsicSizePolicy SUM_SIZE_POLICY = new IntrinsicSizePolicy(5);
    public static final IntrinsicSizePolicy WRAP_POLICY = new IntrinsicSizePolicy(6);

    public IntrinsicSizePolicy(int policyType) {
        this.policyType = policyType;
    }

    @Override
    public final LayoutResult measure(LayoutScope measureScope, List list, long constraints) {
        int i = 0;
        // Every policy reports the same EMPTY alignment mode.
        LayoutMode alignmentLine = LayoutMode.EMPTY;
        switch (policyType) {
            // Zero children give 0x0. A single child is measured directly, without allocating a
            // list.
            case 0 -> {
                int size = list.size();
                LayoutResult result;
                if (size != 0) {
                    if (size != 1) {
                        // size to the largest child in each dimension
                        ArrayList measurables = new ArrayList<>(list.size());
                        int count = list.size();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        for (int index = 0; index < count; index++) {
                            MeasureScope2 measuredSize = ((Measurable) list.get(index)).measure(constraints);
                            // Each dimension takes the largest child independently. For example,
                            // children of 30x10 and 20x40 give 30x40.
                            maxWidth = Math.max(maxWidth, measuredSize.width);
                            maxHeight = Math.max(maxHeight, measuredSize.height);
                            measurables.add(measuredSize);
                        }
                        result = measureScope.layout(maxWidth, maxHeight, alignmentLine, new ListPlacementBlock(0, measurables));
                    } else {
                        MeasureScope2 measuredSize = ((Measurable) list.get(0)).measure(constraints);
                        result = measureScope.layout(measuredSize.width, measuredSize.height, alignmentLine, new PlacementBlock(measuredSize, 0));
                    }
                } else {
                    result = measureScope.layout(0, 0, alignmentLine, DefaultBlocks.NO_CHILD_BLOCK);
                }
                return result;
            }
            case 1 -> {
                return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), alignmentLine, DefaultBlocks.MIN_SIZE_BLOCK);
            }
            case 2 -> {
                return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), alignmentLine, DefaultBlocks.MAX_SIZE_BLOCK);
            }
            case 3 -> {
                return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), alignmentLine, DefaultBlocks.MIN_SIZE_BLOCK);
            }
            case 4 -> {
                return measureScope.layout(0, 0, alignmentLine, DefaultBlocks.NO_CHILD_BLOCK);
            }
            case 5 -> {
                // Gives the same maximum size as case 0, but always builds the list, even for zero
                // or one child, and tags the block 3 instead of 0.
                ArrayList measurables = new ArrayList<>(list.size());
                int count = list.size();
                int maxWidth = 0;
                int maxHeight = 0;

                for (; i < count; i++) {
                    MeasureScope2 measuredSize = ((Measurable) list.get(i)).measure(constraints);
                    maxWidth = Math.max(maxWidth, measuredSize.width);
                    maxHeight = Math.max(maxHeight, measuredSize.height);
                    measurables.add(measuredSize);
                }

                return measureScope.layout(maxWidth, maxHeight, alignmentLine, new ListPlacementBlock(3, measurables));
            }
            default -> {
                // i is still 0 here, so a dimension whose wr test fails is 0.
                return measureScope.layout(Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 0,
                        Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : i, alignmentLine, DefaultBlocks.NO_CHILD_BLOCK);
            }
        }
    }
}
