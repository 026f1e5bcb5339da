/*
 * Applies one enhancement switch to a FilterConfig passed to invoke: it sets the stored
 * enhancement type to the stored enabled value and returns Unit. The mode chosen at construction
 * selects the switch branch, and both branches run the same NativeBridge.text call and setEnabled
 * update.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

public final class EnhancementUpdater implements ConfigConsumer {
    public final int mode;
    public final FeatureSettings.EnhancementType key;
    public final boolean enable;

    public EnhancementUpdater(FeatureSettings.EnhancementType enhancementType, boolean z, int i) {
        super();
        this.mode = i;
        this.key = enhancementType;
        this.enable = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FilterConfig; other types fail this cast.
        final FilterConfig filterConfig = (FilterConfig) obj;
        switch (this.mode) {
            case 0:
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                filterConfig.enhancements.setEnabled(this.key, this.enable);
                return Unit.INSTANCE;
            default:
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                filterConfig.enhancements.setEnabled(this.key, this.enable);
                return Unit.INSTANCE;
        }
    }
}
