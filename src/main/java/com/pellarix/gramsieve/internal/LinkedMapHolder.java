package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
    /**
     * A LinkedHashMap iterates in insertion order.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
