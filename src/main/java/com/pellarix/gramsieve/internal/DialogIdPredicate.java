package com.pellarix.gramsieve.internal;

import java.util.function.Predicate;

/**
 * One predicate for several removals, chosen by kind: 0 a buffered message with the given id,
 * 2 a per-chat key of the given account, 3 an entry key equal to the given type.
 */
public final class DialogIdPredicate implements Predicate {
    public final int value;
    public final int kind;

    public DialogIdPredicate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object input) {
        switch (kind) {
            case 0:
                return ((BufferedMessage) input).messageId == value;
            case 2:
                return ((String) input).startsWith(ChannelAlerts.accountPrefix(value));
            default:
                return ((Integer) input) == value;
        }
    }
}
