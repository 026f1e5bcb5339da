package com.pellarix.gramsieve.internal;

import android.widget.Switch;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

/**
 * One BiConsumer shared by several map copies. kind picks the casts and the key form, and a
 * mismatched map throws ClassCastException. Insertion order is kept by the LinkedHashMap.
 */
public final class MapEntryCollector implements BiConsumer {
    public final int kind;
    public final LinkedHashMap target;

    public MapEntryCollector(LinkedHashMap target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object value) {
        int kind = this.kind;
        Map target = this.target;
        switch(kind) {
            case 0: {
                Method method = (Method)key;
                AtomicLong counter = (AtomicLong)value;
                // Stores a snapshot of the counter, not the AtomicLong.
                target.put(method, counter.get());
                break;
            }
            case 1: {
                Method method = (Method)key;
                AtomicLong counter = (AtomicLong)value;
                // Keyed by the generic signature string instead of the Method.
                target.put(method.toGenericString(), counter.get());
                break;
            }
            case 2: {
                FeatureSettings.EnhancementType enhancement = (FeatureSettings.EnhancementType)key;
                Switch toggle = (Switch)value;
                target.put(enhancement.key, toggle);
                break;
            }
            case 3: {
                FeatureSettings.FeatureCategory enhancementKind = (FeatureSettings.FeatureCategory)key;
                Switch toggle = (Switch)value;
                target.put(NativeBridge.text(4705667837526723881L, -976822659562655599L) + enhancementKind.id, toggle);
                break;
            }
            case 4: {
                ContentKind contentKind = (ContentKind)key;
                Switch toggle = (Switch)value;
                target.put(NativeBridge.text(2983633645311588686L, -4815563014822511625L) + contentKind.name(), toggle);
                break;
            }
            case 5: {
                String name = (String)key;
                AccountFilters.AccountRule rule = (AccountFilters.AccountRule)value;
                // A null name, a null rule, or a name failing the pattern is skipped.
                if (name != null && name.matches(NativeBridge.text(2446261758815166841L, 1049245770156536161L))
                        && rule != null) {
                    // Normalizes the caller's rule object in place before storing it.
                    rule.normalize();
                    target.put(name, rule);
                }
                break;
            }
            // Any kind outside 0 to 5 lands here.
            default: {
                String name = (String)key;
                TranslationTable.TranslationEntry entry = (TranslationTable.TranslationEntry)value;
                if (name != null && name.matches(NativeBridge.text(6137270278641547330L, 7852380097639208114L))
                        && entry != null) {
                    String language = entry.language;
                    if (language != null) {
                        // Changes the caller's entry in place.
                        entry.language = TranslationTable.normalizeLanguage(language);
                    }

                    // Kept only when at least one of its three fields is set.
                    if (entry.enabled != null || entry.automatic != null || entry.language != null) {
                        target.put(name, entry);
                    }
                }
            }
        }
    }
}
