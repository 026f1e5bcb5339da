package com.pellarix.gramsieve.internal;

/**
 * A deferred action on a HookManager; the opcode picks it. 4 removes the placeholder shown for
 * the target object.
 */
public final class TaskDispatcher implements Runnable {
    public final int opcode;
    public final HookManager owner;
    public final Object target;

    public TaskDispatcher(int opcode, HookManager owner, Object target) {
        this.opcode = opcode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        if (opcode == 4) {
            owner.removePlaceholder(target);
        } else {
            throw new IllegalStateException(String.valueOf(opcode));
        }
    }
}
