// Stand-in: Compose's BackHandler, on the host view's key events.
package com.pellarix.gramsieve.internal;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * While enabled, a released Back key on the composition's host view calls onDismiss and is
 * consumed; while disabled the listener is removed and Back goes on as usual.
 */
public final class DismissHandlers {
    public static void install(boolean enabled, NullaryFunction onDismiss, UiComposer composer, int changed) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
        if (view == null) {
            return;
        }
        if (!enabled) {
            view.setOnKeyListener(null);
            return;
        }
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onDismiss.invoke();
            }
            return true;
        });
    }
}
