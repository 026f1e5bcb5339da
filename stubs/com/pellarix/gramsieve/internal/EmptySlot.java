// Stand-in: type of Compose's Composer.Empty, the value of a slot that was never written.
package com.pellarix.gramsieve.internal;

/**
 * Marks the composer's "empty slot" sentinel (see SlotDefaults.empty).
 */
public interface EmptySlot {
}
