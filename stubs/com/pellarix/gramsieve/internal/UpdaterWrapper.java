// Stand-in: Compose's DefaultScrollableState, a scrollable state over one delta lambda.
package com.pellarix.gramsieve.internal;

/**
 * Scrollable state that hands every delta to its delta lambda.
 */
public final class UpdaterWrapper implements ScrollableTarget {
    private final ConfigConsumer onDelta;

    public UpdaterWrapper(ConfigConsumer onDelta) {
        this.onDelta = onDelta;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return ((Number) onDelta.invoke(delta)).floatValue();
    }
}
