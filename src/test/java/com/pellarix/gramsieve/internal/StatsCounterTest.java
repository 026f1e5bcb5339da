/*
 * Checks the fixed-layout snapshot of StatsCounter. It covers event counts per kind and outcome,
 * source-record counts by CounterKind and outcome, and the dropped-line count once lines pass the
 * rate limit. It also checks that close stops all counting. Values are read by position through
 * at, because the snapshot map's iteration order is the layout.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsCounterTest {
    @Before
    public void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    /**
     * The snapshot's values in its fixed order: 6 flags, 6 sizes, four slots per EventKind from 12
     * (total, type true, type false, error), one count per CounterKind from 28, the four source
     * counts from 32 (total, then each fileRef outcome), dropped lines at 36.
     */
    private static long at(Map snapshot, int index) {
        // Copies the values in the map's own iteration order, so the map has to iterate in the
        // layout's order for an index to mean a slot.
        return (Long) new ArrayList<Object>(snapshot.values()).get(index);
    }

    @Test
    public void sumsEventsBySlotAndSourceRecordsByKindAndOutcome() {
        StatsCounter counter = new StatsCounter();
        // Four EventKind.k events land in slots 16 to 19: a total of 4, true for ids 1 and 2,
        // false for id 3, and an error for id 4. Id 4 passes true yet is counted only as an error,
        // which is why the true slot holds 2, not 3.
        counter.recordEvent(EventKind.k, 1, 5L, true, 3, null);
        counter.recordEvent(EventKind.k, 2, 5L, true, 3, null);
        counter.recordEvent(EventKind.k, 3, 5L, false, 3, null);
        counter.recordEvent(EventKind.k, 4, 5L, true, 3, new IllegalStateException());
        // Three source records give a total of 3 at 32. The two CounterKind.j records give the 2
        // at 28, and the null-kind record accounts for the 1 at 31. Each record's fileRef
        // arguments put it in a different outcome slot, 33 to 35.
        counter.recordSource(1, 10L, 100L, 2, "a.b.Outer$Inner", CounterKind.j, true, 8, 0, 0, "main");
        counter.recordSource(2, 10L, 100L, 2, "Other", CounterKind.j, true, 0, 5, 2, "main");
        counter.recordSource(3, 10L, 100L, 2, "", null, false, 1, 0, 0, null);

        Map snapshot = counter.snapshot();
        assertEquals(4L, at(snapshot, 16));
        assertEquals(2L, at(snapshot, 17));
        assertEquals(1L, at(snapshot, 18));
        assertEquals(1L, at(snapshot, 19));
        // Slot 12 is EventKind.j's total, which stays zero because only EventKind.k was recorded.
        assertEquals(0L, at(snapshot, 12));
        assertEquals(2L, at(snapshot, 28));
        assertEquals(1L, at(snapshot, 31));
        assertEquals(3L, at(snapshot, 32));
        assertEquals(1L, at(snapshot, 33));
        assertEquals(1L, at(snapshot, 34));
        assertEquals(1L, at(snapshot, 35));
    }

    @Test
    public void linesPastTheRateLimitAreDroppedButCountedAndNothingCountsAfterClose() {
        StatsCounter counter = new StatsCounter();
        // All 40 events count toward the total at 12, but 8 of their lines pass the rate limit and
        // are counted as dropped at 36.
        for (int i = 0; i < 40; i++) {
            counter.recordEvent(EventKind.j, i, 1L, true, 1, null);
        }
        // After close, event 41 adds nothing: the total stays at 40.
        counter.close();
        counter.recordEvent(EventKind.j, 41, 1L, true, 1, null);

        Map snapshot = counter.snapshot();
        assertEquals(40L, at(snapshot, 12));
        assertEquals(8L, at(snapshot, 36));
    }
}
