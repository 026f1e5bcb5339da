// Stand-in: Compose's PointerEventPass.
package com.pellarix.gramsieve.internal;

/**
 * The three passes a pointer event is dispatched in: ancestors first (Initial), descendants first
 * (Main), then ancestors again (Final).
 */
public enum HitPass {
    Initial,
    Main,
    Final
}
