// Stand-in: Compose's vector PathNode, one command of a vector path.
package com.pellarix.gramsieve.internal;

/**
 * One command of a vector path; LayoutUtils.buildPath replays a list of them onto a Path.
 */
public abstract class PathOp {
}
