/*
 * Filter-specific exception with no state of its own; each constructor only forwards its message
 * and/or cause to BaseException.
 */
package com.pellarix.gramsieve.internal;

public final class FilterException extends BaseException {
    public FilterException(String message) {
        super(message);
    }

    public FilterException(String message, Throwable cause) {
        super(message, cause);
    }

    public FilterException(Throwable cause) {
        super(cause);
    }
}
