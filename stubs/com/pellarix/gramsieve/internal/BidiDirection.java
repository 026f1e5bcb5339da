// Stand-in: Compose's ResolvedTextDirection.
package com.pellarix.gramsieve.internal;

/**
 * The direction of the text at an offset.
 */
public enum BidiDirection {
    LTR,
    RTL
}
