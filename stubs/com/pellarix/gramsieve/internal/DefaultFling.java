// Stand-in: Compose's DefaultFlingBehavior.
package com.pellarix.gramsieve.internal;

/**
 * Fling behaviour of a scrollable list: flings decelerate by the decay spec.
 */
public final class DefaultFling {
    public final DecaySpec decay;

    public DefaultFling(DecaySpec decay) {
        this.decay = decay;
    }
}
