package com.pellarix.gramsieve.internal;

public final class ZeroPaddingOp extends AbstractIndexedOp {
    public static final ZeroPaddingOp INSTANCE = new ZeroPaddingOp(0, 0, 3);

    public ZeroPaddingOp(int int1, int int2, int i) {
        super(int1, int2, i);
    }

    @Override
    public final void writeZero(OpContext context, ListOutputSink list2, ExecutionScope list3, CompletionCallback d) {
        list3.ensureStarted(0);
    }
}
