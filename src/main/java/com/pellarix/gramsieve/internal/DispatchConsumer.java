package com.pellarix.gramsieve.internal;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Kind 0 passes the key to CacheKeyRemover.remove. Any other kind treats target as a HashMap and
 * removes that key from it.
 */
public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0:
                CacheKeyRemover.remove((CacheKeyRemover) this.target, (String) argument);
                return;
            default:
                ((HashMap) this.target).remove((String) argument);
                return;
        }
    }
}
