// Stand-in: Compose's EnterExitState, the phases of content that animates in and out.
package com.pellarix.gramsieve.internal;

/**
 * Before entering, shown, and after exiting.
 */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
