/*
 * Immutable holder of one int code; equality is identity.
 */
package com.pellarix.gramsieve.internal;

public final class ResultCode
{
    public final int code;
    
    public ResultCode(final int code) {
        this.code = code;
    }
}
