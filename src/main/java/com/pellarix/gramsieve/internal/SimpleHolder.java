/*
 * SavedStateBase subclass that adds nothing; all behaviour comes from the base class.
 */
package com.pellarix.gramsieve.internal;

public final class SimpleHolder extends SavedStateBase {
}
