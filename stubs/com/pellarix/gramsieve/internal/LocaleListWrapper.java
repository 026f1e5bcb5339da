// Stand-in: Compose's text LocaleList, the locales a keyboard is hinted to use.
package com.pellarix.gramsieve.internal;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * An ordered list of locales; DEFAULT is the empty list (no hint).
 */
public final class LocaleListWrapper {
    public static final LocaleListWrapper DEFAULT = new LocaleListWrapper(Collections.emptyList());

    public final List<Locale> locales;

    public LocaleListWrapper(List<Locale> locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListWrapper && locales.equals(((LocaleListWrapper) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }

    @Override
    public String toString() {
        return "LocaleList(localeList=" + locales + ")";
    }
}
