/*
 * Abstract base class that declares no members, so subclasses get nothing from it.
 */
package com.pellarix.gramsieve.internal;

public abstract class ScopeBase {
}
