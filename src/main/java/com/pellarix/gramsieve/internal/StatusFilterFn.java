package com.pellarix.gramsieve.internal;

/**
 * The default status filter: it lets every status through.
 */
public final class StatusFilterFn implements ComposeFunction {
    @Override
    public Object invoke(Object status) {
        return Boolean.TRUE;
    }
}
