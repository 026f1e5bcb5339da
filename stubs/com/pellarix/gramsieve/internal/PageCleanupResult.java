// Stand-in: Compose's Paint, how a canvas call draws (the stand-in has no drawing engine).
package com.pellarix.gramsieve.internal;

/**
 * The paint a canvas draws with.
 */
public interface PageCleanupResult {
}
