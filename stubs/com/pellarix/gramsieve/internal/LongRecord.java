// Stand-in: the state record of Compose's mutable long state.
package com.pellarix.gramsieve.internal;

/**
 * One version of a long state's value.
 */
public final class LongRecord extends TimedNode {
    public long value;

    public LongRecord(long id, long value) {
        super(id);
        this.value = value;
    }

    @Override
    public void assign(TimedNode value) {
        this.value = ((LongRecord) value).value;
    }

    @Override
    public TimedNode create(long id) {
        return new LongRecord(id, value);
    }
}
