package com.pellarix.gramsieve.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lazy sequence helpers over Kotlin's sequences: a walk from a seed, a mapping that drops nulls,
 * the first element and the whole list.
 */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** seed, then next applied to each element until it returns null. */
    public static <T> Sequence<T> generate(T seed, Function1<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static <T, R> Sequence<R> mapNotNull(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
