/*
 * Builds a fixed map from each converter to a float: 1.0 for the int, int size and int offset
 * converters, 0.01 for float, 0.5 for rect, size and offset, and 0.1 for the dp and dp offset
 * converters. The map is a LinkedHashMap, so iteration follows this order.
 */
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ScaleDefaults {
    public static final Map scales;

    static {
        ContextSnapshot[] contextSnapshotArr = {new ContextSnapshot(Converters.intConverter, Float.valueOf(1.0f)), new ContextSnapshot(Converters.intSizeConverter, Float.valueOf(1.0f)), new ContextSnapshot(Converters.intOffsetConverter, Float.valueOf(1.0f)), new ContextSnapshot(Converters.floatConverter, Float.valueOf(0.01f)), new ContextSnapshot(Converters.rectConverter, Float.valueOf(0.5f)), new ContextSnapshot(Converters.sizeConverter, Float.valueOf(0.5f)), new ContextSnapshot(Converters.offsetConverter, Float.valueOf(0.5f)), new ContextSnapshot(Converters.dpConverter, Float.valueOf(0.1f)), new ContextSnapshot(Converters.dpOffsetConverter, Float.valueOf(0.1f))};
        // Presized for nine entries; the loop bound below must stay equal to the array length.
        Map map = new LinkedHashMap(MapSizes.capacityFor(9));
        for (int i = 0; i < 9; i++) {
            ContextSnapshot snapshot = contextSnapshotArr[i];
            map.put(snapshot.first, snapshot.second);
        }
        scales = map;
    }
}
