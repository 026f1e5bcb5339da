package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Compares the semantics tree of a view with the snapshot taken on the last pass and queues the
 * content capture events for what appeared, disappeared or changed.
 */
public final class ContentCaptureManager {
    public final ContentCaptureView view;
    public ViewAdapterHolder contentCapture;
    public final IntKeyCache previousNodes = new IntKeyCache();
    public FilteredList previousRoot;
    public final List<CaptureEvent> pendingEvents = new ArrayList<>();
    public final Queue<Object> updateSignal = new ConcurrentLinkedQueue<>();
    public long eventTimestamp;
    public boolean checkPending;

    public ContentCaptureManager(ContentCaptureView view) {
        this.view = view;
        this.previousRoot = new FilteredList(view.getSemanticsOwner().rootNode(), new SemanticsNodeTable());
    }

    /** Capture runs only while a content capture session is held. */
    public boolean isEnabled() {
        return contentCapture != null;
    }

    /** Every node of the view's tree by id. */
    public SemanticsNodeTable currentNodes() {
        SemanticsNodeTable table = new SemanticsNodeTable();
        TranslationKeys root = view.getSemanticsOwner().rootNode();
        table.put(root.id, new EntryHolder(root));
        for (TreeNode node : TreeNode.collectDescendants(Integer.MAX_VALUE, root)) {
            if (node instanceof TranslationKeys) {
                table.put(node.key, new EntryHolder((TranslationKeys) node));
            }
        }
        return table;
    }

    /** Queues an appear event for each node under root that the old snapshot did not list. */
    public void sendSubtreeChanges(TranslationKeys root, FilteredList old) {
        ItemList known = old.items;
        for (TreeNode node : TreeNode.collectDescendants(4, root)) {
            boolean seen = false;
            for (int i = 0; i < known.size && !seen; i++) {
                seen = known.items[i] == node.key;
            }
            if (!seen) {
                pendingEvents.add(new CaptureEvent(node.key, eventTimestamp, CaptureEventType.VIEW_APPEAR, null));
                updateSignal.offer(UnitValue.INSTANCE);
            }
        }
    }
}
