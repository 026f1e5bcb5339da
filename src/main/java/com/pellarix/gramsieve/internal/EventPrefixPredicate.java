package com.pellarix.gramsieve.internal;

import java.util.function.Predicate;

/**
 * Tests whether the event starts with the prefix under test.
 */
public final class EventPrefixPredicate implements Predicate<String> {
    public final String event;
    public final int kind;

    public EventPrefixPredicate(String event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public boolean test(String prefix) {
        return event.startsWith(prefix);
    }
}
