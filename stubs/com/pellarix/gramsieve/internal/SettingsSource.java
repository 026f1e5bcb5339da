// Stand-in: Compose's DrawContext, reduced to what the files use.
package com.pellarix.gramsieve.internal;

/**
 * What a draw pass draws into: the canvas and the drawing size (width and height packed as two
 * floats, width in the high half). A text field's keyboard-action runner uses the same class
 * (see below).
 */
public class SettingsSource {
    private final CanvasSink sink;
    private long size;

    public SettingsSource(CanvasSink sink, long size) {
        this.sink = sink;
        this.size = size;
    }

    /** For the keyboard-action role: no canvas. */
    public SettingsSource() {
        this(null, 0L);
    }

    public CanvasSink getSink() {
        return sink;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * As a text field's keyboard action runner (see TextFieldCallback): the focus manager that
     * Next and Previous move focus with, the target Done dismisses, and the field's own action for
     * the key, run by prepareAction.
     */
    public Object focusManager;
    public Object actionTarget;
    public Runnable onAction;

    public void prepareAction() {
        if (onAction != null) {
            onAction.run();
        }
    }
}
