// Stand-in: a hash map in place of androidx.collection's scatter map (key to cached entry).
package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * The key to entry map of a LogPipeline entry cache.
 */
public final class SetValues extends HashMap<Object, Object> {
}
