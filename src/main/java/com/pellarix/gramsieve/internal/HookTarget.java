package com.pellarix.gramsieve.internal;

/**
 * The outcome of ViewFilterUtils.resolveViewState: what was done, the message key the view was
 * filtered for before and the one it is filtered for now ("" for none).
 */
public final class HookTarget {
    public final ViewFilterAction action;
    public final String previousKey;
    public final String messageKey;

    public HookTarget(ViewFilterAction action, String previousKey, String messageKey) {
        this.action = action;
        this.previousKey = previousKey;
        this.messageKey = messageKey;
    }
}
