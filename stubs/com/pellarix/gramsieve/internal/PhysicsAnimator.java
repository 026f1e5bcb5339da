// Stand-in: Compose's rememberUpdatedState: a remembered state always holding the latest value.
package com.pellarix.gramsieve.internal;

/**
 * Keeps a remembered state and writes the newest value into it on each composition.
 */
public final class PhysicsAnimator {
    private PhysicsAnimator() {
    }

    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotDefaults.empty) {
            remembered = ContextUtil.mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        state.setValue(value);
        return state;
    }
}
