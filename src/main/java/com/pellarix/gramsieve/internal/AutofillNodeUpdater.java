/*
 * Tracks autofill state for a node tree and pushes changes to the platform. A caller keeps a
 * node's previous AutofillData and passes it with the node to dispatchAutofill. Each queued
 * PendingChange then receives text presence, value and focus transitions, computed from that old
 * data and a fresh snapshot. createSnapshot starts a tree snapshot from the root with new, empty
 * parent data.
 */
package com.pellarix.gramsieve.internal;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillNodeUpdater {
    public final DelegatingNode rootNode;
    public final OwnerRef owner;
    public final ScatterMap autofillOwner;
    public final ChangeBuffer pendingChanges;

    public AutofillNodeUpdater(DelegatingNode layoutNode, OwnerRef view, MutableScatterMap autofillOwnerNode) {
        super();
        this.rootNode = layoutNode;
        this.owner = view;
        this.autofillOwner = autofillOwnerNode;
        // dispatchAutofill only reads this buffer, iterating its first size items; with nothing
        // queued it reports nothing.
        this.pendingChanges = new ChangeBuffer(2);
    }

    public final AutofillSnapshot createSnapshot() {
        AutofillData snapshotParent = new AutofillData();
        return new AutofillSnapshot(owner, false, rootNode, snapshotParent);
    }

    // Reports text and focus changes between the old and the current node data to every registered change.
    public final void dispatchAutofill(DelegatingNode node, AutofillData autofillData) {
        ChangeBuffer queue = this.pendingChanges;
        Object[] pendingChangeArr = queue.items;
        int size = queue.size;
        for (int i = 0; i < size; i++) {
            PendingChange change = (PendingChange) pendingChangeArr[i];
            ContentCaptureView contentCaptureView = change.view;
            PlatformAutofill cache = change.cache;
            // The after snapshot is taken inside the loop, once per queued change, so each change
            // sees the node's data at the moment it is processed.
            final AutofillData afterData = node.snapshotData();
            int virtualId = node.virtualId;
            String afterText = null;
            String beforeText;
            if (autofillData != null) {
                Object value = autofillData.properties.get(TranslationKeys.TEXT);
                if (value == null) {
                    value = null;
                }
                TextSource beforeValue = (TextSource) value;
                if (beforeValue != null) {
                    beforeText = beforeValue.text;
                } else {
                    beforeText = null;
                }
            } else {
                beforeText = null;
            }
            if (afterData != null) {
                Object value = afterData.properties.get(TranslationKeys.TEXT);
                if (value == null) {
                    value = null;
                }
                TextSource afterValue = (TextSource) value;
                if (afterValue != null) {
                    afterText = afterValue.text;
                }
            }
            // Texts are compared with != on references, then mapped to three cases: text appearing
            // (before null) reports presence true, text disappearing reports false, and text
            // present in both is sent as a new value only when the input type equals
            // InputKt.TextInput.
            if (beforeText != afterText) {
                if (beforeText == null) {
                    cache.notifyPresence(contentCaptureView, virtualId, true);
                } else if (afterText == null) {
                    cache.notifyPresence(contentCaptureView, virtualId, false);
                } else if (Checks.areEqual((ValueTransform) PropertyLookup.getOrNull(afterData, TranslationKeys.INPUT_TYPE), InputKt.TextInput)) {
                    // cache.services is cast to AutofillManager, so it must be one or this line
                    // throws ClassCastException.
                    AutofillValue autofillValue = AutofillValue.forText(afterText.toString());
                    ((AutofillManager) cache.services).notifyValueChanged(contentCaptureView, virtualId, autofillValue);
                }
            }
            boolean isBefore = autofillData != null && autofillData.properties.contains(TranslationKeys.FOCUSED);
            boolean isAfter = afterData != null && afterData.properties.contains(TranslationKeys.FOCUSED);
            // Focus is read as the presence of the FOCUSED key in each data set; only a transition
            // calls the handler, where gaining the key calls onClosed and losing it calls
            // onOpened, each with the node's virtual id.
            if (isBefore != isAfter) {
                KeyedObserverWrapper handler = change.handler;
                if (isAfter) {
                    handler.onClosed(virtualId);
                } else {
                    handler.onOpened(virtualId);
                }
            }
        }
    }
}
