package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pellarix.gramsieve.core.FilterConfig;

import java.util.function.BiConsumer;
import java.util.function.IntSupplier;
import java.util.function.LongSupplier;

/**
 * Save button of the alert settings dialog: stores the rule the widgets show under the chat's
 * key in a copy of the loaded config, saves it through the combinator, redraws the host's chat
 * list and closes the dialog. A failed save keeps the dialog open with the edits.
 */
public final class AlertSaveClickListener implements View.OnClickListener {
    public final SettingsSupplier settings;
    public final Context context;
    public final ClassLoader classLoader;
    public final EditText keywordInput;
    public final ChannelAlerts.AlertRule rule;
    public final IntSupplier value;
    public final LongSupplier rows;
    public final FilterConfig config;
    public final String dialogKey;
    public final BiConsumer combinator;
    public final MenuItemInjector.BatchHandler resolver;
    public final int account;
    public final long dialogId;
    public final Dialog dialog;

    public AlertSaveClickListener(SettingsSupplier settings, Context context, ClassLoader classLoader, EditText keywordInput,
            ChannelAlerts.AlertRule rule, IntSupplier value, CounterSupplier rows, FilterConfig config, String dialogKey,
            BiConsumer combinator, MenuItemInjector.BatchHandler resolver, int account, long dialogId, Dialog dialog) {
        this.settings = settings;
        this.context = context;
        this.classLoader = classLoader;
        this.keywordInput = keywordInput;
        this.rule = rule;
        this.value = value;
        this.rows = rows;
        this.config = config;
        this.dialogKey = dialogKey;
        this.combinator = combinator;
        this.resolver = resolver;
        this.account = account;
        this.dialogId = dialogId;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        FilterConfig updated = config.copy();
        if (updated.channelAlerts == null) {
            updated.channelAlerts = new ChannelAlerts();
        }
        updated.channelAlerts.dialogs.put(dialogKey, settings.get());
        updated.normalize();
        updated.updatedAtEpochMs = System.currentTimeMillis();
        try {
            combinator.accept(config, updated);
        } catch (RuntimeException error) {
            MenuItemInjector.isInitialized(dialogKey, error);
            keywordInput.requestFocus();
            return;
        }
        // The chat list redraws so its rows reflect the new rule.
        Object list = rows instanceof CounterSupplier ? ((CounterSupplier) rows).target : null;
        if (list instanceof ViewGroup && rows.getAsLong() > 0) {
            MenuItemInjector.refreshAdapterItems((ViewGroup) list);
        }
        dialog.dismiss();
    }
}
