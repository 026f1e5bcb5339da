// Stand-in: Compose's RecomposeScope as returned by endRestartGroup.
package com.pellarix.gramsieve.internal;

/**
 * The restart scope of one composable call; block recomposes it with the same arguments.
 */
public class RestartScope {
    public Object block;
}
