// Stand-in: Compose's PointerInputEventHandler, the suspend block of Modifier.pointerInput.
package androidx.compose.ui.input.pointer;

/**
 * Handles the pointer events of one pointerInput modifier; invoked with the pointer scope and a
 * continuation.
 */
public interface PointerInputEventHandler {
    Object invoke(Object pointerScope, Object continuation);
}
