package com.pellarix.gramsieve.internal;

import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * Told of each draw method hooked for a view (CounterBuffer.hookDrawMethods); the opcode says
 * which hook attached it (2 the cell bind, 3 the cell creation). Records it on the injector.
 */
public final class FallbackHooker implements Consumer<Method> {
    public final MenuItemInjector host;
    public final int opcode;

    public FallbackHooker(MenuItemInjector host, int opcode) {
        this.host = host;
        this.opcode = opcode;
    }

    @Override
    public void accept(Method method) {
        host.hookedDrawMethods.add(method);
        MenuItemInjector.logDebug(opcode + " " + IntegrityCheck.memberName(method));
    }
}
