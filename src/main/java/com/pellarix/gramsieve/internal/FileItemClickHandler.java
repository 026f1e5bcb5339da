package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * Handles a click on one entry. For flagged entries it tries, in order: apply to the anchor view,
 * show as media, or a toast when no text resolves. Every other path ends in a message dialog.
 */
public final class FileItemClickHandler implements IntConsumer {
    public final MenuItemInjector host;
    public final ArrayList entries;
    public final View anchorView;
    public final Object target;
    public final Object source;
    public final Context context;

    public FileItemClickHandler(MenuItemInjector host, ArrayList entries, View anchorView, Object target, Object source, Context context) {
        this.host = host;
        this.entries = entries;
        this.anchorView = anchorView;
        this.target = target;
        this.source = source;
        this.context = context;
    }

    @Override
    public final void accept(int position) {
        final MenuItemInjector host = this.host;
        final ArrayList entries = this.entries;
        final View anchorView = this.anchorView;
        final Object target = this.target;
        final Object source = this.source;
        final Context context = this.context;
        // position must index entries, or get throws.
        CacheEntry entry = (CacheEntry) entries.get(position);
        String beforeIndex = NativeBridge.text(2027522585140025268L, -4470242388689656247L);
        String beforeCount = NativeBridge.text(-8554203820506360723L, -3074884400414687599L);
        int count = entries.size();
        String beforeId = NativeBridge.text(-677313989244423587L, -1761204803637392272L);
        long id = entry.id;
        String message = entry.value;
        String primaryText = entry.label;
        String secondaryText = entry.alias;
        // The logged index is 1-based.
        MenuItemInjector.logDebug(beforeIndex + (position + 1) + beforeCount + count + beforeId + id);
        if (ExecutorUtil.isSuspiciousInstallInfo(entry)) {
            File file = host.resolveFile(entry);
            // Plugin files skip applyToView but can still be shown as media.
            if (file != null && !MenuItemInjector.isPluginFile(entry, file)
                    && host.applyToView(anchorView, target, source, entry, file)) {
                return;
            }
            if (file != null && host.showMediaFile(anchorView, entry, file)) {
                return;
            }
            // A toast shows only when none of the three texts resolve. Otherwise the click falls
            // through to the dialog.
            if (!MenuItemInjector.isResolvable(secondaryText)
                    && !MenuItemInjector.isResolvable(primaryText)
                    && !MenuItemInjector.isResolvable(message)) {
                Toast.makeText(
                        context,
                        ContextUtil.pickLocalized(
                                context,
                                host.hostClassLoader,
                                NativeBridge.text(4643169301821645077L, 3304001701438049174L),
                                NativeBridge.text(8674188627287686900L, -7756323929602195968L),
                                NativeBridge.text(7201858255137145444L, -1631314934401394502L)
                        ),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }
        }

        // The title prefers secondaryText over primaryText.
        String title = MenuItemInjector.firstNonEmpty(secondaryText, primaryText);
        host.showMessageDialog(anchorView, title, message);
    }
}
