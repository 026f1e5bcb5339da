/*
 * A final BaseEntry subtype that adds no members of its own.
 */
package com.pellarix.gramsieve.internal;

public final class PlainEntry extends BaseEntry {
}
