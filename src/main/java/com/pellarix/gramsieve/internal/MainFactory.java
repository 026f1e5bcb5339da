package com.pellarix.gramsieve.internal;

/**
 * The provider of the Android main dispatcher that MainDispatchers picks.
 */
public final class MainFactory {
}
