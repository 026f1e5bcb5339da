package com.pellarix.gramsieve.internal;

import kotlin.Pair;

/**
 * The checked-change callback of one enhancement's switch: hands onSelect the enhancement type
 * paired with the new checked state.
 */
public final class ToggleEventMapper implements ConfigConsumer {
    public final ConfigConsumer onSelect;
    public final FeatureSettings.EnhancementType type;
    public final int kind;

    public ToggleEventMapper(ConfigConsumer onSelect, FeatureSettings.EnhancementType type, int kind) {
        this.onSelect = onSelect;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        return onSelect.invoke(new Pair<>(type, (Boolean) checked));
    }
}
