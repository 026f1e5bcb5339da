// Stand-in: Compose's Density as the intrinsic size queries of layout modifier nodes receive it.
package com.pellarix.gramsieve.internal;

/**
 * The density a layout modifier node's intrinsic sizes are computed under (see ScrollContainer).
 */
public interface Density extends ScrollContainer {
}
