package com.pellarix.gramsieve.internal;

/**
 * A runnable for two small callbacks, selected by kind: 20 picks a mode chip of the filter
 * editor (owner ModeController, value the mode), 28 finishes a view transition step (owner
 * ViewTransition, value the epoch it was queued for).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                ModeController controller = (ModeController) owner;
                controller.filter.mode = (String) value;
                controller.updateLabels();
                return;
            }
            case 28:
                ((ViewTransition) owner).finish(value);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
