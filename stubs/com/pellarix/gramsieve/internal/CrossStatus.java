// Stand-in: Compose's selection CrossStatus.
package com.pellarix.gramsieve.internal;

/**
 * Whether the selection's start lies after its end (CROSSED), before it, or on it (COLLAPSED).
 */
public enum CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
