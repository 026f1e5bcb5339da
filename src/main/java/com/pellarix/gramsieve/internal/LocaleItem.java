package com.pellarix.gramsieve.internal;

import java.util.Locale;

/**
 * One locale of the current locale list.
 */
public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
