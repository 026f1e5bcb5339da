package com.pellarix.gramsieve.internal;

/**
 * Defines five status codes together, in the order given, and returns their codes.
 */
public abstract class CodeGroups {
    public static long[] define(int first, int second, int third, int fourth, int fifth) {
        return new long[] {CodeTable.codeFor(first), CodeTable.codeFor(second), CodeTable.codeFor(third),
                CodeTable.codeFor(fourth), CodeTable.codeFor(fifth)};
    }
}
