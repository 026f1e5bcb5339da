package com.pellarix.gramsieve.core;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * The parts of one chat message that rules can match, read from the host's message objects.
 */
public final class DialogMessage {
    public final long dialogId;
    public final long senderId;
    public final long messageId;
    public final String text;
    public final String caption;
    public final String buttonText;
    public final String senderName;
    public final String chatName;
    public final boolean hasInlineButtons;

    public DialogMessage(long dialogId, long senderId, long messageId, String text, String caption,
            String buttonText, String senderName, String chatName, boolean hasInlineButtons) {
        this.dialogId = dialogId;
        this.senderId = senderId;
        this.messageId = messageId;
        this.text = text;
        this.caption = caption;
        this.buttonText = buttonText;
        this.senderName = senderName;
        this.chatName = chatName;
        this.hasInlineButtons = hasInlineButtons;
    }

    /** The message text, "" when it has none. */
    public String text() {
        return text == null ? "" : text;
    }

    /**
     * The chat id, the separator and the message id, as ResultCache.invalidate builds it.
     */
    public String cacheKey() {
        return dialogId + NativeBridge.text(-327162863447406901L, -7123086025147610256L) + messageId;
    }
}
