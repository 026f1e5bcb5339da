// Stand-in: Compose's IntrinsicMeasureScope, the density used while asking for intrinsic sizes.
package com.pellarix.gramsieve.internal;

/**
 * Converts dp values to whole pixels for intrinsic size queries.
 */
public interface IntrinsicMeasureScope {
    int toPx(float dp);
}
