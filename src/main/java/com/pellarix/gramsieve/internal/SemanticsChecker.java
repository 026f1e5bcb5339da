/*
 * Posting is guarded by the manager's checkPending flag, so while it is set, repeated calls post
 * no further TaskRunnable3; the flag lives on the manager, not on this object.
 */
package com.pellarix.gramsieve.internal;

/**
 * Schedules semantics checks for a view; checkForSemanticsChanges queues the capture events.
 */
public final class SemanticsChecker {
    public final ContentCaptureView view;
    public final ContentCaptureManager manager;
    public boolean checkScheduled;

    public SemanticsChecker(ContentCaptureManager manager) {
        this.manager = manager;
        this.view = manager.view;
    }

    public void checkForSemanticsChanges() {
        if (!manager.checkPending) {
            manager.checkPending = true;
            view.post(new TaskRunnable3(2, manager));
        }
    }
}
