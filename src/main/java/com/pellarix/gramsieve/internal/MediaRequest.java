package com.pellarix.gramsieve.internal;

import java.io.File;

/**
 * One request to save a host message's media: its number, its chat, whether it is a video, the
 * host message and the file the host wrote for it (null when not known yet).
 */
public final class MediaRequest {
    public final long id;
    public final long dialog;
    public final boolean video;
    public final Object message;
    public final File file;

    public MediaRequest(long id, long dialog, boolean video, Object message, File file) {
        this.id = id;
        this.dialog = dialog;
        this.video = video;
        this.message = message;
        this.file = file;
    }
}
