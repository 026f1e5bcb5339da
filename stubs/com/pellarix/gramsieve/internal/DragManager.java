// Stand-in: Compose's DragAndDropManager, the owner's dispatcher of platform drag events.
package com.pellarix.gramsieve.internal;

import android.view.DragEvent;
import android.view.View;

/**
 * Takes the platform's drag events for a compose view and hands them to its drag-and-drop nodes.
 */
public interface DragManager {
    boolean onDrag(View view, DragEvent event);
}
