package com.pellarix.gramsieve.internal;

/**
 * How a per-chat list of one type is applied: DEFAULT lets the type's switch decide chats with no
 * entry of their own, OVERRIDE decides by the entries alone.
 */
public enum EnhancementMode {
    DEFAULT,
    OVERRIDE
}
