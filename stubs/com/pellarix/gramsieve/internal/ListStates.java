// Stand-in: Compose's rememberLazyListState.
package com.pellarix.gramsieve.internal;

/**
 * Remembers one ListState, starting at the top, for the calling composition slot.
 */
public final class ListStates {
    public static ListState remember(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new ListState(0, 0);
            composer.updateRememberedValue(remembered);
        }
        return (ListState) remembered;
    }
}
