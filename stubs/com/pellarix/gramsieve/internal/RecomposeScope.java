// Stand-in: Compose's RecomposeScope under the name the layout helpers use.
package com.pellarix.gramsieve.internal;

/**
 * The restart scope handed back by Composer.endRestartGroup; its block reruns the call.
 */
public class RecomposeScope extends RestartScope {
    /** What this scope is invalidated through, or null before it is attached. */
    public NodeCoordinator coordinator;
}
