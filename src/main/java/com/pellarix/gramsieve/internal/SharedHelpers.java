package com.pellarix.gramsieve.internal;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Small shared helpers for the panels: picking a text variant for a language tag and packing
 * 32-bit ARGB colours into the high bits of a long colour value.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Picks the variant for the language of tag: the third for a right-to-left language, the first
     * for English or an empty tag, the second for any other language.
     */
    public static String selectByDirection(String first, String second, String third, String tag) {
        Locale locale = tag == null || tag.isEmpty() ? Locale.ROOT : Locale.forLanguageTag(tag);
        if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
            return third;
        }
        String language = locale.getLanguage();
        return language.isEmpty() || language.equals("en") ? first : second;
    }

    /** Puts a 32-bit ARGB value into the high 32 bits of a long colour. */
    public static long longToHighBits(long argb) {
        return argb << 32;
    }

    public static long intToHighBits(int argb) {
        return ((long) argb) << 32;
    }

    /** Reads the ARGB value back out of a long colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /**
     * Compose's materialize: each composed modifier in the chain is replaced by what its factory
     * composes for this composer (itself materialized); a chain without one is used as it is.
     */
    @SuppressWarnings("unchecked")
    public static <M extends Modifier2> M materialize(UiComposer composer, M modifier) {
        if (modifier.matches(element -> !(element instanceof ComposedModifier))) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        Modifier2 result = (Modifier2) modifier.apply(NoopModifier.INSTANCE, (chain, element) -> {
            Modifier2 part = element instanceof ComposedModifier
                    ? materialize(composer,
                            (Modifier2) ((ComposedModifier) element).factory.invoke(NoopModifier.INSTANCE, composer, 0))
                    : (Modifier2) element;
            return ((Modifier2) chain).then(part);
        });
        composer.endGroup(false);
        return (M) result;
    }

    /** modifier, then padding by the window insets spec selects. */
    public static UiModifier withInsets(UiModifier modifier, InsetsSpec spec) {
        return modifier.then(new InsetsPadding(spec));
    }
}
