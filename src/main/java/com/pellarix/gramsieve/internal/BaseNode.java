package com.pellarix.gramsieve.internal;

/**
 * Declares no members of its own.
 */
public abstract class BaseNode {}
