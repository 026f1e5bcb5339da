// Stand-in: Compose's MutableInteractionSource, the identity clicks, focus and hover are reported under.
package com.pellarix.gramsieve.internal;

/**
 * The interaction source shared by the modifiers of one component; elements compare it by identity.
 */
public class Target {
}
