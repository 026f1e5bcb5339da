package com.pellarix.gramsieve.internal;

/**
 * Base of the unchecked failures raised while reading or writing JSON.
 */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
