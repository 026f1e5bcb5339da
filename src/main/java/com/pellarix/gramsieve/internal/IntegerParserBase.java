package com.pellarix.gramsieve.internal;

/**
 * Base of the number-parsing helpers; IntegerParser adds the allocation-free int parsing.
 */
public abstract class IntegerParserBase {
}
