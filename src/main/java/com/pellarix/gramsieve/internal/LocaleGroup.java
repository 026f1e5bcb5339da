package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * The current locale list, in preference order.
 */
public final class LocaleGroup {
    public final List locales;

    public LocaleGroup(List locales) {
        this.locales = locales;
    }
}
