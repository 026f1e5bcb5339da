// Stand-in: Compose's Modifier.pointerInput(key, handler).
package com.pellarix.gramsieve.internal;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Adds a pointer input element to a modifier chain; the key restarts the handler when it changes.
 */
public final class PointerInputs {
    private PointerInputs() {
    }

    /** A pointer input element: the key and the handler it runs. */
    public static final class PointerInputElement implements Element {
        public final Object key;
        public final PointerInputEventHandler handler;

        public PointerInputElement(Object key, PointerInputEventHandler handler) {
            this.key = key;
            this.handler = handler;
        }
    }

    public static Element pointerInput(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(key, handler));
    }

    public static Element withHandler(Element modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(key, handler));
    }
}
