package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Reads the client account number that a message object belongs to.
 */
public abstract class IdResolver {

    /** The object's account number, 0 when it cannot be read. */
    public static int resolveId(Object message) {
        return Math.max(0, ReflectUtil2.asInt(0, ReflectUtil2.getField(message, accountField())));
    }

    /**
     * The account index for the client's per-account singletons: the message's account, else
     * its owner's, else 0.
     */
    public static int resolveIndex(ClassLoader loader, Object message, Object owner) {
        int account = ReflectUtil2.asInt(-1, ReflectUtil2.getField(message, accountField()));
        if (account < 0) {
            account = ReflectUtil2.asInt(-1, ReflectUtil2.getField(owner, accountField()));
        }
        return Math.max(0, account);
    }

    private static String accountField() {
        return NativeBridge.text(-7961444959971379230L, 2096772477252438036L);
    }
}
