/*
 * Turns objects into int keys using an extraction rule fixed by the selector. Cases 2 and 4 read
 * fields by reflection using names from NativeBridge.text, and pass 0 as the first argument of
 * toInt.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.function.ToIntFunction;

public final class IntKeyExtractor implements ToIntFunction {
    public final int selector;

    public IntKeyExtractor(int selector) {
        this.selector = selector;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.selector) {
            case 0:
                return ((OrderedEntry) obj).order;
            case 1:
                return ((RankedEntry) obj).rank;
            case 2:
                // Reads a nested object first, then reads the same named field that case 4 reads,
                // but from that inner object.
                Object inner = ReflectUtil.readField(obj, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
                return ReflectUtil.toInt(0, ReflectUtil.readField(inner, NativeBridge.text(7807949644182502121L, 2391514425259354442L)));
            case 3:
                // Throws NumberFormatException for a non-numeric string.
                return Integer.parseInt((String) obj);
            case 4:
                return ReflectUtil.toInt(0, ReflectUtil.readField(obj, NativeBridge.text(7807949644182502121L, 2391514425259354442L)));
            case 5:
                PriorityValue pv = (PriorityValue) obj;
                // An entry whose state is 0 maps to Integer.MAX_VALUE, so it orders after every
                // real priority.
                return pv.state == 0 ? Integer.MAX_VALUE : pv.priority;
            case 6:
                return ((WeightedEntry) obj).weight;
            default:
                // Any selector outside 0 to 6 behaves like selector 1.
                return ((RankedEntry) obj).rank;
        }
    }
}
