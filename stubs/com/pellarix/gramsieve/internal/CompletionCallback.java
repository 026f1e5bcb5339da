// Stand-in: Compose's RememberManager, told of remembered objects as recorded ops run.
package com.pellarix.gramsieve.internal;

/**
 * Passed along to every op of a sequence; the ops in use report nothing to it.
 */
public interface CompletionCallback {
}
