// Stand-in: shared two-argument lambdas: fold text, empty content blocks and node setters.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda chosen by kind: APPEND joins modifier text while folding, FIRST and SECOND
 * are content blocks with nothing to draw, and a setter kind forwards to the node setter it wraps.
 */
public final class LambdaHolder implements Function2<Object, Object, Object>, BinaryFunction {
    public static final LambdaHolder APPEND = new LambdaHolder(0, null);
    public static final LambdaHolder FIRST = new LambdaHolder(1, null);
    public static final LambdaHolder SECOND = new LambdaHolder(2, null);

    public final int kind;
    private final Function2<Object, Object, Object> setter;

    LambdaHolder(int kind, Function2<Object, Object, Object> setter) {
        this.kind = kind;
        this.setter = setter;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                String text = (String) first;
                return text.isEmpty() ? String.valueOf(second) : text + ", " + second;
            }
            case 3:
                return setter.invoke(first, second);
            default:
                return Unit.INSTANCE;
        }
    }
}
