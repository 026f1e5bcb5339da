package com.pellarix.gramsieve.internal;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Method;

/**
 * Hooks methods through the injector's module (opcode 4, the draw hooks) and, posted as a task
 * (opcode 1), marks the injector's cached chat state for rebuild.
 */
public final class ClassHooker implements Runnable {
    /** The injector; its module is the XposedInterface the hooks go through. */
    public final MenuItemInjector environment;
    public final int opcode;

    public ClassHooker(MenuItemInjector environment, int opcode) {
        this.environment = environment;
        this.opcode = opcode;
    }

    public void hook(Method method, XposedInterface.Hooker hooker) {
        environment.module.hook(method, hooker);
    }

    @Override
    public void run() {
        if (opcode == 1 && !environment.disabled) {
            environment.viewState.dirty = true;
        }
    }
}
