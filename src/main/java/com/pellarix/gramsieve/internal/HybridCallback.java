package com.pellarix.gramsieve.internal;

/**
 * Receives the mode editor's result when Apply is pressed: the chosen chat id (0 for none) and a
 * copy of the edited rule.
 */
public interface HybridCallback {
    void invoke(long chatId, AccountFilters.AccountRule rule);
}
