/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package com.pellarix.gramsieve.internal;

public class ProtectionException extends Exception {
    public ProtectionException(String message) {
        super(message);
    }
}
