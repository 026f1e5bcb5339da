/*
 * BiConsumer whose behaviour is chosen by kind. Kind 0 receives key/Switch pairs. It adds an entry
 * to the shared list for the switch whose key equals the stored label, or for every switch when
 * the label is blank. Each entry is a map of the key, the checked state and a view description.
 * Any other kind passes the two FilterConfig arguments and the stored context to
 * MenuItemInjector.mergeConfig.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.BiConsumer;

public final class SwitchStateAccumulator implements BiConsumer {
    public final int kind;
    public final Object source;
    public final Object context;

    public SwitchStateAccumulator(int kind, Object source, Object context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public final void accept(Object key, Object view) {
        switch (this.kind) {
            case 0: {
                String fieldLabel = (String)this.source;
                ArrayList collected = (ArrayList)this.context;
                String entryKey = (String)key;
                CompoundButton entryButton = (Switch)view;
                // Null switches are skipped, so the list only receives entries for real views.
                if (entryButton == null) break;
                String trimmed = fieldLabel;
                boolean blank = true;
                int labelLength = trimmed.length();
                int labelIndex = 0;
                // Walks the label by code point, stepping by charCount so a surrogate pair counts
                // once; the first non-whitespace code point marks the label as not blank, e.g. "
                // a" stops at index 2.
                while (labelIndex < labelLength) {
                    int codePoint = trimmed.codePointAt(labelIndex);
                    if (!Character.isWhitespace(codePoint)) {
                        blank = false;
                        break;
                    }
                    labelIndex += Character.charCount(codePoint);
                }
                // A blank label matches every switch; otherwise only the switch with the same key.
                if (!blank && !entryKey.equals(fieldLabel)) {
                    return;
                }
                // The map's insertion order keeps the key, checked and description entries in that
                // order for whoever reads the list.
                LinkedHashMap<String, Object> snapshot = new LinkedHashMap<String, Object>();
                snapshot.put(NativeBridge.text(6476567852593035215L, -7852600925135785994L), entryKey);
                snapshot.put(NativeBridge.text(-7917019897385595177L, 4354997002337149695L), entryButton.isChecked());
                snapshot.put(NativeBridge.text(-1595005874820978435L, 1328069072343938043L), CollectionUtils.describeView(entryButton));
                collected.add(snapshot);
                break;
            }
            default: {
                ((MenuItemInjector)this.source).mergeConfig((Context)this.context, (FilterConfig)key, (FilterConfig)view);
            }
        }
    }
}
