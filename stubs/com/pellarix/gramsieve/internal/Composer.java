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

    // Short names some composable bodies use (Compose's ComposerImpl as compiled and shrunk).

    /** shouldExecute. */
    public boolean K(int forced, boolean anyChanged) {
        return shouldExecute(forced, anyChanged);
    }

    /** skipToGroupEnd. */
    public void N() {
        skipToGroupEnd();
    }

    /** rememberedValue. */
    public Object H() {
        return rememberedValue();
    }

    /** updateRememberedValue. */
    public void b0(Object value) {
        updateRememberedValue(value);
    }

    /** startReplaceGroup. */
    public void S(int key) {
        startReplaceGroup(key);
    }

    /** endGroup; node true also closes the node the group opened. */
    public void p(boolean node) {
        endGroup(node);
    }

    /** changed. */
    public boolean g(Object value) {
        return changed(value);
    }

    /** changedInt. */
    public boolean e(int value) {
        return changedInt(value);
    }

    /** changedInstance. */
    public boolean i(Object value) {
        return changedInstance(value);
    }

    /** changedBoolean. */
    public boolean h(boolean value) {
        return changedBoolean(value);
    }

    /** startRestartGroup. */
    public void T(int key) {
        startRestartGroup(key);
    }

    /** endRestartGroup. */
    public RecomposeScope r() {
        return endRestartGroup();
    }

    /** consume. */
    public Object k(LocalKey key) {
        return consume(key);
    }
}
