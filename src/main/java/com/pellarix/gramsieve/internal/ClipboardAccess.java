package com.pellarix.gramsieve.internal;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardAccess implements TextClipboard {
    public final ClipboardManager clipboardManager;

    public ClipboardAccess(Context context) {
        Object service = context.getSystemService("clipboard");
        // Acts as a null check, so a missing clipboard service fails here with
        // NullPointerException rather than on first use.
        service.getClass();
        this.clipboardManager = (ClipboardManager) service;
    }
}
