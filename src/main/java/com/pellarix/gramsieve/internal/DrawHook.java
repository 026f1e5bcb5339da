package com.pellarix.gramsieve.internal;

import android.graphics.Canvas;
import android.view.View;

import io.github.libxposed.api.XposedInterface;

/**
 * Hook on the draw methods of message views (CounterBuffer.hookDrawMethods/hookDrawMethod).
 * Kind 0 is a view's own Canvas method: a collapsed view skips it. Kind 1 is the parent's
 * drawChild(Canvas, View, long): a collapsed child is drawn as its count label.
 */
public final class DrawHook implements XposedInterface.Hooker {
    public final int kind;

    public DrawHook(int kind) {
        this.kind = kind;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) {
        if (kind == 1) {
            Object child = chain.getArg(1);
            Object canvas = chain.getArg(0);
            if (child instanceof View && canvas instanceof Canvas) {
                return CounterBuffer.interceptDraw((View) child, (Canvas) canvas, true, new InvocationChain(kind, chain));
            }
            return chain.proceed();
        }
        Object self = chain.getThisObject();
        Object canvas = chain.getArg(0);
        if (self instanceof View && canvas instanceof Canvas) {
            return CounterBuffer.interceptDraw((View) self, (Canvas) canvas, false, new InvocationChain(kind, chain));
        }
        return chain.proceed();
    }
}
