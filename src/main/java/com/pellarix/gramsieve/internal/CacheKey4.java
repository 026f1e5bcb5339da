package com.pellarix.gramsieve.internal;

/**
 * The key of an active text span entry: its minimum width and its id.
 */
public record CacheKey4(int minWidth, long id) {
}
