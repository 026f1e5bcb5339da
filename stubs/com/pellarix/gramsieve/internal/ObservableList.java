// Stand-in: Compose's SnapshotStateList (mutableStateListOf), a list composables read from.
package com.pellarix.gramsieve.internal;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that may be added to from any thread while a composition walks it; a walk sees the
 * items as they were when it began.
 */
public final class ObservableList extends CopyOnWriteArrayList<Object> {
}
