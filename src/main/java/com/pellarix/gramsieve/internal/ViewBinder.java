package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Visits views one by one, each with what was bound to it (such as its message).
 */
public interface ViewBinder {
    void visit(View view, Object bindingResult);
}
