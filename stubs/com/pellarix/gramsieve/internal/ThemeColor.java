// Stand-in: androidx's ActivityResultLauncher<Intent>, started from the activity that registered it.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.Intent;

/**
 * Starts intents from the context it was made for (the activity, so no new task is needed).
 */
public final class ThemeColor {
    public final Context context;

    public ThemeColor(Context context) {
        this.context = context;
    }

    public void launch(Intent intent) {
        context.startActivity(intent);
    }
}
