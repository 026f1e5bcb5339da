/*
 * Captures the arguments of one renderRulesSection call so the composer can rerun that call with
 * them; invoke ignores its force argument and passes the saved changed flags, with the low bit
 * set, through updateChangedFlags.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Restart block of FilterSettingsContent.renderRulesSection: reruns it with the same arguments.
 */
public final class RulesRender implements BinaryFunction {
    public final PaddingInsets shape;
    public final ColorTransformHolder colorTransform;
    public final LabelResolver t;
    public final FilterConfig config;
    public final ConfigConsumer onConfigChange;
    public final int changed;

    public RulesRender(PaddingInsets shape, ColorTransformHolder colorTransform, LabelResolver t, FilterConfig config,
            ConfigConsumer onConfigChange, int changed) {
        this.shape = shape;
        this.colorTransform = colorTransform;
        this.t = t;
        this.config = config;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only changed is altered on rerun; shape, colours, labels, config and consumer are the
        // values captured at construction.
        FilterSettingsContent.renderRulesSection(shape, colorTransform, t, config, onConfigChange, (Composer) composer,
                UiHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
