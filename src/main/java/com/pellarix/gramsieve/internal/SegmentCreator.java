/*
 * Function object for createSegment: given a long id and the previous SlotSegment, it returns a
 * new SlotSegment linked to that previous one and sharing its owner.
 */
package com.pellarix.gramsieve.internal;

import java.util.Objects;

public final class SegmentCreator extends FunctionReference implements BinaryFunction {
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, Segments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        long id = ((Number) p1).longValue();
        SlotSegment previous = (SlotSegment) p2;
        SlotSegment segment = Segments.NULL_SEGMENT;
        // Throws NullPointerException when previous or its owner is null.
        return new SlotSegment(id, previous, Objects.requireNonNull(previous.owner), 0);
    }

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

}
