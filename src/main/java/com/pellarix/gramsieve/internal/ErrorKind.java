package com.pellarix.gramsieve.internal;

/**
 * The status a fetch completes with: the entry was found, does not exist, or the load failed.
 */
public enum ErrorKind {
    FOUND,
    NOT_FOUND,
    FAILED
}
