// Stand-in: type under which modifier factories read Compose's empty-slot sentinel.
package com.pellarix.gramsieve.internal;

/**
 * Marks the composer's "empty slot" sentinel, as read by modifier factories.
 */
public interface SlotMarker {
}
