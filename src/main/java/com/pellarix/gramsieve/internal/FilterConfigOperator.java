/*
 * Adapts one of two config updates into a UnaryOperator over FilterConfig, chosen by the kind
 * fixed at construction. Kinds 0 and 1 treat the payload as a FilterConfigProvider and copy the
 * incoming config for the holder panel's account. Every other kind treats the payload as a
 * FilterConfig and merges it with the panel's current config and the incoming one. The holder's
 * fields are read when apply runs, not when the operator is built.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.function.UnaryOperator;

public final class FilterConfigOperator implements UnaryOperator {
    public final int kind;
    public final FilterPanel holder;
    public final Object payload;

    public FilterConfigOperator(FilterPanel holder, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        FilterPanel holder = this.holder;
        switch (kind) {
            case 0: {
                final FilterConfigProvider settingsDocument = (FilterConfigProvider) payload;
                return settingsDocument.copyForAccount(holder.accountId, (FilterConfig) obj);
            }
            case 1: {
                final FilterConfigProvider settingsDocument2 = (FilterConfigProvider) payload;
                return settingsDocument2.copyForAccount(holder.accountId, (FilterConfig) obj);
            }
            default: {
                final FilterConfig filterConfig = (FilterConfig) payload;
                return ConfigParser.merge(holder.config, filterConfig, (FilterConfig) obj);
            }
        }
    }
}
