/*
 * Unchecked IllegalStateException subtype that carries only a message.
 */
package com.pellarix.gramsieve.internal;

public final class StateException extends IllegalStateException {
    public StateException(String str) {
        super(str);
    }
}
