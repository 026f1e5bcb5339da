/*
 * Summarizes a list of map entries grouped by a kind field. buildSummary counts entries per kind
 * in first-seen order and keeps the entries whose kind is not in RESERVED_KEYS. It returns an
 * ordered map with fixed fields, a status chosen from three cases, the totals, the per-kind counts
 * and the unreserved entries. All key strings and fixed values come from NativeBridge.text.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FilterSummary {
    /**
     * Five kind strings excluded from the unreserved list; entries of these kinds are still
     * counted.
     */
    public static final HashSet RESERVED_KEYS = new HashSet<>(Arrays.asList(new String[]{
            NativeBridge.text(6173128632436817016L, -162667198968026457L),
            NativeBridge.text(9172727294222257326L, 7399063007662697857L),
            NativeBridge.text(-5364424586360635145L, -8400441073240983080L),
            NativeBridge.text(-8864550381659320085L, -1490872918116344994L),
            NativeBridge.text(5335817560215663595L, 1699037223283449784L)}));

    // Counts the entries per kind and collects the entries whose kind is not reserved.
    public static LinkedHashMap buildSummary(ArrayList arrayList) {
        LinkedHashMap counts = new LinkedHashMap<>();
        ArrayList unreserved = new ArrayList<>();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            // Each list element must be a Map; any other element throws ClassCastException here.
            Map entry = (Map) item;
            String kind;
            // A missing or non-String kind value falls back to one fixed kind, and such entries
            // are counted under it.
            if (entry.get(NativeBridge.text(8653411733901393535L, 8321697652970978948L)) instanceof String) {
                kind = (String) entry.get(NativeBridge.text(8653411733901393535L, 8321697652970978948L));
            } else {
                kind = NativeBridge.text(3866787482018561471L, -3797209351359237192L);
            }
            // For example, kinds A, A, B where B is reserved give counts A=2 and B=1, and only the
            // two A entries are kept as unreserved.
            counts.put(kind, ((Integer) counts.getOrDefault(kind, 0)).intValue() + 1);
            if (!RESERVED_KEYS.contains(kind)) {
                unreserved.add(entry);
            }
        }
        LinkedHashMap summary = new LinkedHashMap<>();
        summary.put(NativeBridge.text(-1703045371862018961L, -1646736500914724657L),
                NativeBridge.text(-1176892368433224367L, 3387039800336120238L));
        // The status is stored under the key produced by the same NativeBridge.text arguments used
        // to read each entry's kind.
        String summaryKey = NativeBridge.text(8653411733901393535L, 8321697652970978948L);
        long l;
        long l2;
        // Status cases, checked in this order: an empty input list, a non-empty list where every
        // entry is reserved, and a list with at least one unreserved entry.
        if (arrayList.isEmpty()) {
            l = 2187376700216558617L;
            l2 = 2864988599148827088L;
        } else if (unreserved.isEmpty()) {
            l = 1855087185010526765L;
            l2 = 4261079920706739054L;
        } else {
            l = 2667248164040139107L;
            l2 = 1707069861417617157L;
        }
        summary.put(summaryKey, NativeBridge.text(l, l2));
        summary.put(NativeBridge.text(-4357715789003989424L, 7762553201248491300L), arrayList.size());
        summary.put(NativeBridge.text(-3890055081821276073L, -885870666087101996L), counts);
        summary.put(NativeBridge.text(4986554850650669486L, -6180628488266151370L), unreserved.size());
        summary.put(NativeBridge.text(7343826387538321651L, -8409117444231979719L), unreserved);
        summary.put(NativeBridge.text(-5478867484807998166L, -7890718921327430226L), Boolean.FALSE);
        summary.put(NativeBridge.text(-4095141365287068320L, 7629289965175258565L),
                NativeBridge.text(-8551215194969275500L, 8701944595941836356L));
        return summary;
    }
}
