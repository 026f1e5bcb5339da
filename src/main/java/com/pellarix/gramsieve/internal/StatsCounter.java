/*
 * Keeps diagnostic counters and turns recorded flags, sources, size ranges and events into text
 * messages passed to sink. Every recording method is synchronized and returns early once close has
 * run. Counts are taken before any message is built, so they grow even when a message is skipped
 * as a repeat or refused by tryAcquire. recordSource and recordEvent share the tryAcquire budget,
 * while logFlags and setSizeRange emit without using it. snapshot reads everything back into an
 * ordered map and still works after close.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.function.Consumer;
import java.util.function.LongSupplier;

public final class StatsCounter {

    /**
     * Set once by close and never cleared. After that, the recording methods return without
     * counting.
     */
    public volatile boolean closed;
    /**
     * False until the first logFlags call, so that first call always emits, whatever the flags
     * are.
     */
    public boolean hasState;
    public boolean restricted;
    public boolean capped;
    public boolean paused;
    public boolean foreground;

    /**
     * Four slots per EventKind, starting at ordinal * 4: total calls, calls with type true and no
     * error, calls with type false and no error, and calls with an error.
     */
    public final AtomicLongArray eventCounts;   
    /**
     * One counter per CounterKind, incremented once per recordSource call.
     */
    public final AtomicLongArray stateCounts; 
    /**
     * Slot 0 counts every recordSource call, and slots 1 to 3 count the three file-reference
     * classes that recordSource assigns.
     */
    public final AtomicLongArray globalCounts; 
    /**
     * Counts Throwables caught from sink in emit.
     */
    public long errorCount; 
    /**
     * Counts messages that recordSource and recordEvent skipped because tryAcquire refused them.
     */
    public long droppedCount; 

    /**
     * Indexed by LogCategory ordinal and set by the first setSizeRange call for that category, so
     * later calls for it are ignored.
     */
    public final boolean[] reported;

    public final long[] minSizes;
    public final long[] maxSizes;

    /**
     * Maps a CacheKey2 built from a source's hash, dcId, size and mtime to a CachedEntry holding
     * its last description and whether that description was emitted.
     */
    public final LruCache2 cache;
    /**
     * windowCount and lastWindowStart hold the fixed rate-limit window used by tryAcquire.
     */
    public int windowCount;
    public long lastWindowStart;

    public long lastLogTime;
    public long lastEmitTime;

    public final LongSupplier clock;
    public final Consumer sink;

    public StatsCounter() {
        this.eventCounts = new AtomicLongArray(EventKind.values().length * 4);
        this.stateCounts = new AtomicLongArray(CounterKind.values().length);
        this.globalCounts = new AtomicLongArray(4);

        this.reported = new boolean[LogCategory.values().length];
        this.minSizes = new long[LogCategory.values().length];
        this.maxSizes = new long[LogCategory.values().length];

        this.cache = new LruCache2(64, 0.75F, true, 4);

        // Long.MIN_VALUE marks that no window has started yet.
        this.lastWindowStart = Long.MIN_VALUE;
        this.lastLogTime = Long.MIN_VALUE;
        this.lastEmitTime = Long.MIN_VALUE;

        this.clock = new Clock(1);
        this.sink = new Logger(3);
    }

    /**
     * Adds two entries, the stored minimum and then the maximum for cat. Both keys are built from
     * the same prefix text followed by name.
     */
    public final void putSizes(LinkedHashMap map, LogCategory cat, String name) {
        map.put(StringUtil.appendNativeText(-4741755505094959638L, -1092094198105252622L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.minSizes[cat.ordinal()]);
        map.put(StringUtil.appendNativeText(3627158677674270141L, -7556824472327170375L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.maxSizes[cat.ordinal()]);
    }

    /**
     * Adds the four eventCounts slots for kind in slot order (total, type true, type false,
     * error), each under a key built from the shared prefix and name.
     */
    public final void putCounts(LinkedHashMap map, EventKind kind, String name) {
        int offset = kind.ordinal() * 4;
        map.put(StringUtil.appendNativeText(-8079496868626777334L, 7448832983354550980L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.eventCounts.get(offset));
        map.put(StringUtil.appendNativeText(8006866650142574773L, 8842856197420855116L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.eventCounts.get(offset + 1));
        map.put(StringUtil.appendNativeText(-8120983633362534826L, 3083886442014079817L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.eventCounts.get(offset + 2));
        map.put(StringUtil.appendNativeText(-2806140998739295681L, -8079975526788690047L,
                new StringBuilder().append(NativeBridge.text(1751736980168284539L, -5131381545298788005L)).append(name)),
                this.eventCounts.get(offset + 3));
    }

    /**
     * Returns the stored text for one of a fixed set of names, or the fallback text for null or
     * any other input. The result is the text from NativeBridge.text, not the caller's string.
     */
    public static String normalizeName(String value) {
        if (value == null) return NativeBridge.text(3866787482018561471L, -3797209351359237192L);
        // Locale.ROOT keeps lowercasing independent of the device locale.
        String s = value.toLowerCase(Locale.ROOT);

        // Only a fixed set of known names is passed through; everything else is reported as the fallback.
        switch (s.hashCode()) {
            case -1109722326:
                // Each case checks equals after the hash match, so a different string with a
                // colliding hash falls through to the fallback.
                if (s.equals(NativeBridge.text(-3507117414390854444L, 7861762583317357777L))) {
                    return NativeBridge.text(-3507117414390854444L, 7861762583317357777L);
                }
                break;
            case -793235331:
                if (s.equals(NativeBridge.text(-2656091905937233190L, -7045121241776015643L))) {
                    return NativeBridge.text(-2656091905937233190L, -7045121241776015643L);
                }
                break;
            case -336625770:
                if (s.equals(NativeBridge.text(6340227781896958646L, 8773795220856112793L))) {
                    return NativeBridge.text(6340227781896958646L, 8773795220856112793L);
                }
                break;
            case -85276973:
                if (s.equals(NativeBridge.text(6873223096074426262L, -8081042843328302969L))) {
                    return NativeBridge.text(6873223096074426262L, -8081042843328302969L);
                }
                break;
            case 3023933:
                if (s.equals(NativeBridge.text(3598857145851182766L, -29501736481706583L))) {
                    return NativeBridge.text(3598857145851182766L, -29501736481706583L);
                }
                break;
            case 3091780:
                if (s.equals(NativeBridge.text(3117046039364542221L, 8013449933971849284L))) {
                    return NativeBridge.text(3117046039364542221L, 8013449933971849284L);
                }
                break;
            case 3387234:
                if (s.equals(NativeBridge.text(-6968583147590459350L, -2979383329834426735L))) {
                    return NativeBridge.text(-6968583147590459350L, -2979383329834426735L);
                }
                break;
            case 1081257312:
                if (s.equals(NativeBridge.text(-931519686456801193L, -6744879623194131194L))) {
                    return NativeBridge.text(-931519686456801193L, -6744879623194131194L);
                }
                break;
            case 1082880659:
                if (s.equals(NativeBridge.text(-3144613449260589882L, -5486220874620441589L))) {
                    return NativeBridge.text(-3144613449260589882L, -5486220874620441589L);
                }
                break;
            default:
                break;
        }
        return NativeBridge.text(3866787482018561471L, -3797209351359237192L);
    }

    /**
     * A failing sink never stops recording. Any Throwable it throws is swallowed and only counted
     * in errorCount.
     */
    public final void emit(String msg) {
        try {
            this.sink.accept(msg);
        } catch (Throwable t) {
            this.errorCount++;
        }
    }

    // Allows at most 32 messages per time window of the clock.
    public final boolean tryAcquire() {
        long now = this.clock.getAsLong();
        // The sentinel is checked first because now minus Long.MIN_VALUE would overflow.
        if (this.lastWindowStart == Long.MIN_VALUE || now - this.lastWindowStart >= 10000000000L) {
            this.lastWindowStart = now;
            this.windowCount = 0;
        }
        if (this.windowCount >= 32) {
            return false;
        }
        this.windowCount++;
        return true;
    }

    /**
     * Emits only on the first call or when any of the four flags changes. Repeated identical calls
     * are silent, and this path does not go through tryAcquire.
     */
    public final synchronized void logFlags(boolean restricted, boolean capped, boolean paused, boolean foreground) {
        // The fields are updated before the message is built, so snapshot already shows the new
        // flags even if the sink then fails.
        if (!closed && (!hasState || this.restricted != restricted || this.capped != capped || this.paused != paused || this.foreground != foreground)) {
            this.hasState = true;
            this.restricted = restricted;
            this.capped = capped;
            this.paused = paused;
            this.foreground = foreground;

            StringBuilder sb = new StringBuilder();
            sb.append(NativeBridge.text(2082968019441490663L, 198414698201110390L))
                    .append(restricted).append(NativeBridge.text(4673431276402918215L, -7732631631174437298L)).append(capped)
                    .append(NativeBridge.text(-4638204397058254216L, -257332223036841308L)).append(paused)
                    .append(NativeBridge.text(4085590101896259567L, -825525265558449491L)).append(false)
                    .append(NativeBridge.text(8073941746109863489L, -5835974008313881239L)).append(foreground)
                    .append(NativeBridge.text(8811989505098745930L, 4237676221050518187L));
            // In the foreground, the checks run in order: paused first, then not restricted, then
            // capped. A background call always gets the same fallback text that normalizeName
            // uses.
            if(foreground) {
                if(paused) {
                    sb.append(NativeBridge.text(694926843519532032L, 128980637737736246L));
                } else if(!restricted) {
                    sb.append(NativeBridge.text(-5962857851249982978L, 9142552604482251372L));
                } else if(capped) {
                    sb.append(NativeBridge.text(4891550756746745340L, 7936603080642064820L));
                } else {
                    sb.append(NativeBridge.text(-2958438053821323111L, -83205210198516042L));
                }
            } else {
                sb.append(NativeBridge.text(3866787482018561471L, -3797209351359237192L));
            }
            emit(sb.toString());
        }
    }

    /**
     * Counts every call, then emits at most one message per distinct description of each source,
     * with those messages limited by tryAcquire. namee must be non-null, since isEmpty is called
     * on it directly.
     */
    public final synchronized void recordSource(
            int hash, long size, long mtime, int dcId, String namee,
            CounterKind cat, boolean verified, int fileRef, int fileRefLen,
            int workerCount, String threadName) {
        if (closed) {
            return;
        }
        // A null kind is counted and reported as CounterKind.m.
        if (cat == null) {
            cat = CounterKind.m;
        }

        String n;
        String className = namee;
        if (className.isEmpty()) {
            n = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
        } else {
            // If the name has neither '.' nor '$', last is -1 and the whole name is kept. For
            // example, "a.b.Outer$Inner" becomes "Inner".
            int last = Math.max(className.lastIndexOf('.'), className.lastIndexOf('$'));
            String simpleName = className.substring(last + 1);
            // Accepts only a plain Java identifier of up to 64 characters.
            if(!simpleName.isEmpty() && simpleName.length() <= 64) {
                char first = simpleName.charAt(0);
                if((first >= 'a' && first <= 'z') || 
                        ((first >= 'A' && first <= 'Z') || first == '_' || first == '$')) {
                    boolean isValid = true;
                    for(int i = 1; i < simpleName.length(); i++) {
                        char c = simpleName.charAt(i);
                        if(!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || 
                                (c >= '0' && c <= '9') || c == '_' || c == '$')) {
                            isValid = false;
                            break;
                        }
                    }
                    if(!isValid) {
                        n = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
                    } else {
                        n = simpleName;
                    }
                } else {
                    n = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
                }
            } else {
                n = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
            }
        }
        String t = normalizeName(threadName);
        String fr;

        // Sorts the file reference into three classes. For example, fileRef 8 with length 0 is the
        // first class, and fileRef 0 with length -1 and 2 workers is the second. Every other
        // combination, including length 0 with fileRef 0, is the third.
        if (fileRef == 8 && fileRefLen == 0) {
            fr = NativeBridge.text(-5921683446279738996L, -2914396271235768007L);
        } else if (fileRef == 0 && fileRefLen >= -2 && fileRefLen != 0 && workerCount > 0) {
            fr = NativeBridge.text(9041270646998927226L, -5684125992909614452L);
        } else {
            fr = NativeBridge.text(-6158393344543829696L, -3349008254300983815L);
        }
        this.globalCounts.incrementAndGet(0);
        this.stateCounts.incrementAndGet(cat.ordinal());
        // Maps the chosen class back to its slot, 1, 2 or 3, by comparing the texts again.
        this.globalCounts.incrementAndGet(NativeBridge.text(-5921683446279738996L, -2914396271235768007L).equals(fr) ? 1
                : (NativeBridge.text(9041270646998927226L, -5684125992909614452L).equals(fr) ? 2 : 3));

        CacheKey2 cacheKey = new CacheKey2(hash, dcId, size, mtime);
        CachedEntry cachedEntry = (CachedEntry) this.cache.get(cacheKey);

        CacheKey3 curVal = new CacheKey3(n, cat, verified, fileRef, fileRefLen, workerCount, t, fr);

        // Two calls match only if the source key and every described field (name, kind, verified,
        // file reference, worker count, thread name and class) are equal.
        boolean match = cachedEntry != null && cachedEntry.value.equals(curVal);
        if (match && cachedEntry.logged) {
            return;
        }
        // When the message is refused, an unlogged entry is stored (or the matching one is kept),
        // so the same description is tried again on a later call.
        if (!tryAcquire()) {
            if (!match) {
                this.cache.put(cacheKey, new CachedEntry(curVal, false));
            }
            this.droppedCount++;
            return;
        }
        // The entry is marked as logged before emit runs, and emit swallows sink failures, so a
        // failed send still counts as logged and is not repeated.
        this.cache.put(cacheKey, new CachedEntry(curVal, true));
        StringBuilder sb = new StringBuilder();
        sb.append(NativeBridge.text(-1312088110305042097L, 7692395355887864558L))
                .append(hash)
                .append(NativeBridge.text(-196173542284684533L, 7226302243631005284L))
                .append(size)
                .append(NativeBridge.text(-677313989244423587L, -1761204803637392272L))
                .append(mtime)
                .append(NativeBridge.text(8542812914981313907L, 8817663556128060755L))
                .append(n)
                .append(NativeBridge.text(-300560609363744981L, -456928063923741437L))
                .append(cat.name().toLowerCase(Locale.ROOT))
                .append(NativeBridge.text(-7084870062371940654L, 5954115994457145341L))
                .append(verified)
                .append(NativeBridge.text(-111504434331042236L, -955291560975015578L))
                .append(fileRef)
                .append(NativeBridge.text(-7007814170853576194L, 6914544399043623157L))
                .append(fileRefLen)
                .append(NativeBridge.text(-3134298585555385668L, 1211791286795787874L))
                .append(workerCount)
                .append(NativeBridge.text(6858877222972970095L, -1333666288368823839L))
                .append(t)
                .append(NativeBridge.text(7807140604693945469L, -936859665424571504L))
                .append(fr);
        emit(sb.toString());
    }
    

    /**
     * Only the first call per category takes effect, and later calls are ignored even if they
     * carry other values. Negative sizes are stored as 0.
     */
    public final synchronized void setSizeRange(LogCategory category, int minSize, int maxSize) {
        if (closed || category == null) {
            return;
        }
        int ord = category.ordinal();
        
        if (reported[ord]) {
            return;
        }
        reported[ord] = true;
        minSizes[ord] = Math.max(0, minSize);
        maxSizes[ord] = Math.max(0, maxSize);

        String validationMsg;
        // The checks run in order. For example, min -3 and max 0 become 0 and 0 and pick the first
        // text, min 10 and max 5 pick the second, and min 5 and max 10 pick the third. This
        // message does not go through tryAcquire.
        if (maxSizes[ord] == 0) {
            validationMsg = NativeBridge.text(192444583979015626L, 7207186663739596073L);
        } else if(maxSizes[ord] < minSizes[ord]) {
            validationMsg = NativeBridge.text(5032461341131372136L, -7204114331854704955L);
        } else {
            validationMsg = NativeBridge.text(-6798480103162070519L, 3641644526133170313L);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(NativeBridge.text(-1143210285786137854L, -1776254862663939813L))
                .append(category.name().toLowerCase(Locale.ROOT))
                .append(NativeBridge.text(381083293870590808L, 2651934187700080773L))
                .append(minSizes[ord])
                .append(NativeBridge.text(1647415120309890656L, 8172610904377684471L))
                .append(maxSizes[ord])
                .append(NativeBridge.text(2253053511533307757L, 3841922955867397020L)).append(validationMsg);
                emit(sb.toString());
    }

    /**
     * A null category is neither counted nor reported. Otherwise, the total and exactly one
     * outcome slot are incremented before the rate limit is checked.
     */
    public final synchronized void recordEvent(EventKind category, int event, long kind, 
                boolean type, int batchSize, Throwable error) {
        if (closed) {
            return;
        }
        if (category == null) {
            return;
        }
        int idx = category.ordinal() * 4;
        this.eventCounts.incrementAndGet(idx);
        // An error takes precedence over type. For example, type true with a non-null error goes
        // to slot 3, not slot 1.
        int resultSlot = error != null ? 3 : (type ? 1 : 2);
        this.eventCounts.incrementAndGet(idx + resultSlot);

        if (!tryAcquire()) {
            this.droppedCount++;
            return;
        }

        String state = error == null ? NativeBridge.text(-4110708032635137757L, 5933463857307362410L)
                : NativeBridge.text(60008357942149846L, 906072840122095729L);
        String typeStr = type ? 
                NativeBridge.text(-2984876848180385369L, 3546900124405164258L)
                : NativeBridge.text(5871180620826119074L, -3401602160508295129L);
        // Every negative batch size is reported as -1. For example, -7 becomes -1.
        int itemsVal = batchSize < 0 ? -1 : batchSize;
        StringBuilder sb = new StringBuilder();
        sb.append(NativeBridge.text(-2652343843331299963L, 3012560674738801782L))
                .append(category.name().toLowerCase(Locale.ROOT))
                .append(NativeBridge.text(-4025389625197697778L, -1645400511300429369L))
                .append(event)
                .append(NativeBridge.text(-196173542284684533L, 7226302243631005284L))
                .append(kind)
                .append(NativeBridge.text(9214682830126637385L, 1241331093115719997L))
                .append(typeStr)
                .append(NativeBridge.text(2253053511533307757L, 3841922955867397020L))
                .append(state)
                .append(NativeBridge.text(-466763482551281011L, 7517941967082035370L))
                .append(itemsVal)
                .append(error == null ? "" :
                        NativeBridge.text(-7056424839110933162L, 2955959787913444606L) + error.getClass().getName());

        emit(sb.toString());
    }

    /**
     * Repeated calls do nothing. The counters are kept, so snapshot still returns the totals after
     * close.
     */
    public final synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        cache.clear();
    }

    /**
     * Builds a new map in a fixed key order and returns an unmodifiable view of it. Values are
     * boxed as they are read, so later counting does not change a returned map.
     */
    public final synchronized Map snapshot() {
        LinkedHashMap out = new LinkedHashMap();

        out.put(NativeBridge.text(-8703337275753789370L, 3540413177334248439L),
                NativeBridge.text(-6953859184079875753L, 3686993662559285879L));
        out.put(NativeBridge.text(-5828571621984720482L, -2344292784834665736L), foreground);
        out.put(NativeBridge.text(5921035005454551423L, 2142691642599856474L), restricted);
        out.put(NativeBridge.text(7332948359064195647L, 3839773671508887674L), capped);
        out.put(NativeBridge.text(440767267482021221L, 5377910392339848979L), paused);
        out.put(NativeBridge.text(-5010962523695430601L, 405927173815576712L), Boolean.FALSE);

        putSizes(out, LogCategory.j, NativeBridge.text(3246635420869768348L, -5718162626960101041L));
        putSizes(out, LogCategory.k, NativeBridge.text(2508301738317817891L, 6301181773828786393L));
        putSizes(out, LogCategory.l, NativeBridge.text(171968821221807643L, 2811451922500618231L));

        putCounts(out, EventKind.j, NativeBridge.text(7618050602919752685L, -563278733521543284L));
        putCounts(out, EventKind.k, NativeBridge.text(7477900671750274291L, 1650492881833445244L));
        putCounts(out, EventKind.l, NativeBridge.text(398374038694534665L, -6541474205875790599L));
        putCounts(out, EventKind.m, NativeBridge.text(-7046736696295873600L, -4338516630236605086L));

        for (CounterKind cat : CounterKind.values()) {
            // The key joins a prefix, the kind's name with only its first letter in upper case,
            // and a suffix. For example, a kind named ABC contributes "Abc".
            out.put(NativeBridge.text(-5808888035209154806L, 1378398626153052025L) + Character.toUpperCase(cat.name().toLowerCase(Locale.ROOT).charAt(0))
                    + cat.name().toLowerCase(Locale.ROOT).substring(1) + NativeBridge.text(5916778176636890911L, 8283599933039347742L),
                    this.stateCounts.get(cat.ordinal()));
        }

        out.put(NativeBridge.text(5941018874076357732L, -4504377698312186528L), this.globalCounts.get(0));
        out.put(NativeBridge.text(-5195213314884741316L, 4575423223182200624L), this.globalCounts.get(1));
        out.put(NativeBridge.text(-8473756325302201244L, 3455043619091121055L), this.globalCounts.get(2));
        out.put(NativeBridge.text(-8367887377898303347L, -8951216275952988993L), this.globalCounts.get(3));

        out.put(NativeBridge.text(4923846047168191180L, -1361168696869395759L), this.droppedCount);
        out.put(NativeBridge.text(-6022615596966306929L, -4441808813328537607L), this.errorCount);

        return Collections.unmodifiableMap(out);
    }
}
