/*
 * Checks ResultCache's per-message memo of filter decisions. A repeat lookup for the same message
 * returns the cached FilterSettings without calling the supplier. An entry pushed out by 512 newer
 * messages is computed again. Changing updatedAtEpochMs on the config drops all cached decisions.
 * The computed counter counts only calls of the decide supplier for the first message, while
 * PerformanceStats counts hits and misses across all lookups.
 */
package com.pellarix.gramsieve.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.core.FilterEvaluator;
import com.pellarix.gramsieve.core.FilterSettings;
import com.pellarix.gramsieve.core.RuleFactory;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResultCacheTest {
    @BeforeClass
    public static void runtimeStands() {
        // Loaded once for the whole class, since the tests here do not use the Robolectric runner.
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    /**
     * All messages share every argument except the id, so the id is the only thing that tells
     * cache entries apart.
     */
    private static DialogMessage message(long id) {
        return new DialogMessage(-100L, 7L, id, "buy spam now", "", "", "sender", "chat", false);
    }

    @Test
    public void keepsDecisionsPerMessageUntilTheConfigChangesAndEvictsTheOldest() {
        PerformanceStats stats = new PerformanceStats();
        ResultCache cache = new ResultCache(stats);
        FilterConfig config = new FilterConfig();
        config.globalRules.add(RuleFactory.newRule("r1", FilterConfig.RuleMode.KEYWORD, FilterConfig.RuleTarget.ANY, "spam"));
        FilterEvaluator evaluator = new FilterEvaluator();
        AtomicInteger computed = new AtomicInteger();
        DialogMessage first = message(1L);
        Supplier<FilterSettings> decide = () -> {
            computed.incrementAndGet();
            return evaluator.evaluate(config, first);
        };

        FilterSettings decided = cache.getOrCompute(config, first, decide);
        // A new DialogMessage with id 1 hits the entry, so the key does not depend on object
        // identity.
        assertSame(decided, cache.getOrCompute(config, message(1L), decide));
        assertEquals(1, computed.get());
        assertEquals(1L, stats.cacheHits.get());
        assertEquals(1L, stats.cacheMisses.get());

        // Past 512 messages the oldest decision is dropped and computed again.
        for (long id = 2L; id <= 513L; id++) {
            long messageId = id;
            cache.getOrCompute(config, message(id), () -> evaluator.evaluate(config, message(messageId)));
        }
        // Id 1 now misses, so decide runs a second time.
        cache.getOrCompute(config, first, decide);
        assertEquals(2, computed.get());

        // A config saved later drops every cached decision.
        config.updatedAtEpochMs = 1L;
        cache.getOrCompute(config, first, decide);
        assertEquals(3, computed.get());
        // The 515 misses are 1 for the first lookup, 512 for ids 2 to 513, 1 after the eviction
        // and 1 after the config change.
        assertEquals(515L, stats.cacheMisses.get());
    }
}
