// Stand-in: type under which composable bodies read Compose's empty-slot sentinel.
package com.pellarix.gramsieve.internal;

/**
 * Marks the composer's "empty slot" sentinel, as read by composable bodies.
 */
public interface SentinelValue {
}
