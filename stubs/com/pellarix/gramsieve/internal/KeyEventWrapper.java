// Stand-in: Compose's KeyEvent, which wraps the platform's android.view.KeyEvent.
package com.pellarix.gramsieve.internal;

import android.view.KeyEvent;

/**
 * A key event as Compose hands it on: the platform event inside.
 */
public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }
}
