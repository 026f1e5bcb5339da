// Stand-in: Kotlin's Ref.IntRef, a mutable int a placement block reads after measuring.
package com.pellarix.gramsieve.internal;

/**
 * A boxed int the measure step keeps raising and the placement step reads.
 */
public final class PixelBound {
    public int value;
}
