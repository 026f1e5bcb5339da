package com.pellarix.gramsieve.internal;

import android.net.Uri;

/**
 * The answer of a font provider: a status (0 is OK) and the font file's uri.
 */
public final class FontFetchResult {
    public final int status;
    public final Uri path;
    public final int weight;
    public final boolean italic;

    public FontFetchResult(int status, Uri path, int weight, boolean italic) {
        this.status = status;
        this.path = path;
        this.weight = weight;
        this.italic = italic;
    }
}
