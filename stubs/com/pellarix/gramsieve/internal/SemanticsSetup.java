// Stand-in: a semantics block; kind 10 (the chip's) marks the node as a button.
package com.pellarix.gramsieve.internal;

import java.util.Map;

/**
 * Writes semantics properties: kind 10 sets the role to Button.
 */
public final class SemanticsSetup implements UnaryFunction {
    public final int kind;

    public SemanticsSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        if (kind == 10) {
            ((Map<String, Object>) properties).put("role", "Button");
        }
        return UnitValue.INSTANCE;
    }
}
