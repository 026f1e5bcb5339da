// Stand-in: Compose pointer handlers shared by the sheets.
package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * CONSUME_ALL takes every event so nothing reaches the views behind.
 */
public final class PointerHandlers {
    public static final PointerInputEventHandler CONSUME_ALL = (scope, continuation) -> UnitValue.INSTANCE;

    private PointerHandlers() {
    }
}
