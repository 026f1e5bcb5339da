package com.pellarix.gramsieve.internal;

/**
 * The remembered handle that LayoutUtils.insertIntoSlot attaches to its slot: one per call place,
 * kept across passes, and carried by the slot's modifier while enabled.
 */
public final class InsertCallback {

    /** The modifier element that carries a handle. */
    public static final class Attached implements Element {
        public final InsertCallback callback;
        public final boolean enabled;

        public Attached(InsertCallback callback, boolean enabled) {
            this.callback = callback;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Attached && ((Attached) other).callback == callback
                    && ((Attached) other).enabled == enabled;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(callback) * 2 + (enabled ? 1 : 0);
        }
    }

    /** The handle remembered at this call place, made on the first pass. */
    public static InsertCallback remember(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            remembered = new InsertCallback();
            composer.updateRememberedValue(remembered);
        }
        return (InsertCallback) remembered;
    }

    /** modifier followed by the element carrying callback. */
    public static Modifier2 attach(Modifier2 modifier, InsertCallback callback, boolean enabled) {
        return modifier.then(new Attached(callback, enabled));
    }
}
