// Stand-in: the text field scroller's delta handler (kind 11): moves the offset within [0, maximum].
package com.pellarix.gramsieve.internal;

/**
 * Applies a scroll delta to the holder's offset, kept within 0 and the maximum, and returns the
 * part of the delta used.
 */
public final class HolderFunction implements ConfigConsumer {
    public final int kind;
    private final ScrollHolder holder;

    public HolderFunction(int kind, ScrollHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object delta) {
        float old = holder.offset.getValue();
        float moved = Math.max(0.0f, Math.min(old + ((Number) delta).floatValue(), holder.scrollValue.getValue()));
        holder.offset.setValue(moved);
        return moved - old;
    }
}
