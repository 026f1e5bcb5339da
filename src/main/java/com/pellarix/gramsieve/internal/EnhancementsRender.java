package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Restart block of FilterSettingsContent.renderEnhancementsSection: reruns it with the same arguments.
 */
public final class EnhancementsRender implements BinaryFunction {
    public final PaddingInsets shape;
    public final ColorTransformHolder colorTransform;
    public final LabelResolver t;
    public final FilterConfig config;
    public final boolean focusMode;
    public final ConfigConsumer onConfigChange;
    public final ConfigConsumer onRequestEditRule;
    public final ConfigConsumer onEnter;
    public final int changed;

    public EnhancementsRender(PaddingInsets shape, ColorTransformHolder colorTransform, LabelResolver t, FilterConfig config,
            boolean focusMode, ConfigConsumer onConfigChange, ConfigConsumer onRequestEditRule, ConfigConsumer onEnter,
            int changed) {
        this.shape = shape;
        this.colorTransform = colorTransform;
        this.t = t;
        this.config = config;
        this.focusMode = focusMode;
        this.onConfigChange = onConfigChange;
        this.onRequestEditRule = onRequestEditRule;
        this.onEnter = onEnter;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        FilterSettingsContent.renderEnhancementsSection(shape, colorTransform, t, config, focusMode, onConfigChange,
                onRequestEditRule, onEnter, (Composer) composer, UiHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
