package com.pellarix.gramsieve.internal;

import io.github.libxposed.api.XposedInterface;

/**
 * One hooked draw call handed to CounterBuffer.interceptDraw: which DrawHook kind caught it and
 * the host call, to proceed with.
 */
public final class InvocationChain {
    public final int kind;
    public final XposedInterface.Chain invocation;

    public InvocationChain(int kind, XposedInterface.Chain invocation) {
        this.kind = kind;
        this.invocation = invocation;
    }
}
