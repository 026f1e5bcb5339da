package com.pellarix.gramsieve.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

/**
 * Test button of the alert settings dialog: posts a sample alert for the chat as the widgets now
 * set it (loud or silent channel, keywords as its text, removed after the duration when one is
 * set). It is tagged with the chat's key, so ClearClickListener can take it away.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final MenuItemInjector.BatchHandler resolver;
    public final Context context;
    public final int account;
    public final long dialogId;
    public final String title;
    public final SettingsSupplier settings;
    public final ClassLoader classLoader;

    public NoteClickListener(MenuItemInjector.BatchHandler resolver, Context context, int account, long dialogId, String title,
            SettingsSupplier settings, ClassLoader classLoader) {
        this.resolver = resolver;
        this.context = context;
        this.account = account;
        this.dialogId = dialogId;
        this.title = title;
        this.settings = settings;
        this.classLoader = classLoader;
    }

    @Override
    public void onClick(View view) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        ChannelAlerts.AlertRule rule = settings.get();
        String key = ChannelAlerts.keyFor(account, dialogId);
        // One channel per mode, since a channel's importance can't change once created.
        String channelId = key + rule.mode.name();
        boolean silent = rule.mode == ChannelAlerts.RingerMode.SILENT;
        manager.createNotificationChannel(new NotificationChannel(channelId, title,
                silent ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH));
        Notification.Builder note = new Notification.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(rule.keywords == null || rule.keywords.isEmpty() ? title : rule.keywords)
                .setAutoCancel(true);
        if (rule.durationSeconds > 0) {
            note.setTimeoutAfter(rule.durationSeconds * 1000L);
        }
        manager.notify(key, account, note.build());
    }
}
