/*
 * Segment of a BufferedChannel holding SEGMENT_SIZE slots in one AtomicReferenceArray of twice
 * that length: even positions hold element values and odd positions hold slot states. State
 * changes go through casSlot. resumeSlot moves a slot that holds a waiter to DONE or CLOSED and
 * clears its value. For slots in the lower half, onSlotClosed also tells the owner to advance and
 * runs cleanup.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotSegment extends LinkedSegment {
    public final BufferedChannel owner;

    /**
     * Slot i keeps its value at 2i and its state at 2i+1; for example, slot 3 uses positions 6 and
     * 7.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray(Segments.SEGMENT_SIZE * 2);

    public SlotSegment(long id, SlotSegment prev, BufferedChannel owner, int pointers) {
        super(id, prev, pointers);
        this.owner = owner;
    }

    @Override
    public final int getSegmentSize() {
        return Segments.SEGMENT_SIZE;
    }

    public final Object getSlotState(int index) {
        return this.slots.get((index * 2) + 1);
    }

    public final void setSlotState(int index, Object newState) {
        this.slots.set((index * 2) + 1, newState);
    }

    public final void setSlotValue(int index, Object value) {
        this.slots.set(index * 2, value);
    }

    /**
     * Retries while the state still equals expect and returns false as soon as another thread has
     * changed it.
     */
    public final boolean casSlot(int index, Object expect, Object update) {
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.slots;
            if (atomicReferenceArray.compareAndSet((index * 2) + 1, expect, update)) {
                return true;
            }
        } while (atomicReferenceArray.get((index * 2) + 1) == expect);
        return false;
    }

    public final void onSlotClosed(int index, boolean isReceiver) {
        if (isReceiver) {
            long segmentSize = Segments.SEGMENT_SIZE;
            // Converts to a channel-wide position; with a SEGMENT_SIZE of 32, segment 2 and index
            // 5 give 69.
            this.owner.advanceTo(this.id * segmentSize + index);
        }
        cleanup();
    }

    @Override
    public final void resumeSlot(int index, ContentHolder contentHolder) {
        boolean isUpperHalf;
        // Indices from SEGMENT_SIZE upward mark the upper half and are folded back; with a size of
        // 32, index 37 becomes slot 5 in the upper half.
        if (index >= Segments.SEGMENT_SIZE) {
            isUpperHalf = true;
        } else {
            isUpperHalf = false;
        }
        if (isUpperHalf) {
            index -= Segments.SEGMENT_SIZE;
        }
        this.slots.get((index * 2) + 0);
        while (true) {
            Object slotState = getSlotState(index);
            // A waiter becomes DONE in the upper half and CLOSED in the lower half; only a
            // successful CAS leaves the loop and reaches the cleanup below.
            if ((slotState instanceof SlotWaiter) || (slotState instanceof WaiterHolder)) {
                if (casSlot(index, slotState, isUpperHalf ? Segments.STATE_DONE : Segments.STATE_CLOSED)) {
                    break;
                }
            } else if (slotState == Segments.STATE_DONE || slotState == Segments.STATE_CLOSED) {
                // If the slot is already finished, only the value is cleared; there is no advance
                // and no cleanup.
                setSlotValue(index, null);
                if (isUpperHalf) {
                    this.owner.getClass();
                    return;
                }
                return;
            } else if (slotState == Segments.STATE_INTERRUPTED || slotState == Segments.STATE_CANCELLED) {
                // 状态仍在切换中，重新读取
                continue;
            } else if (slotState == Segments.STATE_EMPTY || slotState == Segments.STATE_BUFFERED || slotState == Segments.STATE_POISONED) {
                return;
            } else {
                // Any other state is reported through ErrorUtil with the unexpected value.
                ErrorUtil.error(slotState, "unexpected state: ");
                return;
            }
        }
        setSlotValue(index, null);
        // Only lower-half slots make onSlotClosed advance the owner, but both halves run cleanup.
        onSlotClosed(index, !isUpperHalf);
        if (isUpperHalf) {
            this.owner.getClass();
        }
    }
}
