/*
 * A BiConsumer that copies translation entries into the config's dialog map. It skips every key
 * that begins with a prefix built from kind. A key already present in the map is overwritten by
 * the incoming entry.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.function.BiConsumer;

public final class DialogFilterConsumer implements BiConsumer {
    public final int kind;
    public final FilterConfig config;

    public DialogFilterConsumer(int kind, FilterConfig config) {
        this.kind = kind;
        this.config = config;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        TranslationTable.TranslationEntry translationEntry = (TranslationTable.TranslationEntry) obj2;
        int i = FilterConfigProvider.ZERO;
        // The prefix is rebuilt from kind on each call, so a key matching it is never stored.
        if (!str.startsWith(DataBase.formatText(-327162863447406901L, -7123086025147610256L, DataBase.toText(this.kind)))) {
            this.config.translation.dialogs.put(str, translationEntry);
        }
    }
}
