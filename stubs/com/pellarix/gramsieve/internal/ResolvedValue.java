// Stand-in: Compose's ImmutableState, a state whose value never changes.
package com.pellarix.gramsieve.internal;

/**
 * A state already holding its final value.
 */
public final class ResolvedValue implements ValueProvider {
    private final Object value;

    public ResolvedValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
