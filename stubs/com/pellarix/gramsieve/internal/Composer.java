// Stand-in: Compose's Composer under the name most composable bodies cast their argument to.
package com.pellarix.gramsieve.internal;

/**
 * The UiComposer seen through the other names its callers use (end for endGroup, shouldCompose
 * for shouldExecute and so on); one composition drives both.
 */
public class Composer extends UiComposer {

    /** Closes the current group; node true also closes the node it opened. */
    public void end(boolean node) {
        endGroup(node);
    }

    public boolean shouldCompose(int forced, boolean anyChanged) {
        return shouldExecute(forced, anyChanged);
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    public PropertyOwner currentCompositionLocalMap() {
        return currentLocalMap();
    }

    public PropertyOwner getCurrentCompositionLocalMap() {
        return currentLocalMap();
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public boolean shouldRun(int forced, boolean anyChanged) {
        return shouldExecute(forced, anyChanged);
    }

    /** Writes value into the slot just read (updateRememberedValue). */
    public void recordSlot(Object value) {
        updateRememberedValue(value);
    }
}
