package com.pellarix.gramsieve.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

/**
 * Clear button of the alert settings dialog: takes away the chat's alert shown by
 * NoteClickListener (the notification tagged with the chat's key).
 */
public final class ClearClickListener implements View.OnClickListener {
    public final MenuItemInjector.BatchHandler resolver;
    public final Context context;
    public final int account;
    public final long dialogId;

    public ClearClickListener(MenuItemInjector.BatchHandler resolver, Context context, int account, long dialogId) {
        this.resolver = resolver;
        this.context = context;
        this.account = account;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(View view) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(ChannelAlerts.keyFor(account, dialogId), account);
        }
    }
}
