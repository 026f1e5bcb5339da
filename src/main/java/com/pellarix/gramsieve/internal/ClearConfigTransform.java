package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.UnaryOperator;

/**
 * Config update that removes every filter rule: the global rules and exclusions and all per-chat
 * rule sets. The other settings stay.
 */
public final class ClearConfigTransform implements UnaryOperator<FilterConfig> {
    @Override
    public FilterConfig apply(FilterConfig config) {
        config.globalRules = new ArrayList<>();
        config.globalExclusions = new ArrayList<>();
        config.chatRules = new LinkedHashMap<>();
        return config;
    }
}
