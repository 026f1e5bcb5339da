// Stand-in: Compose's Composer, reduced to a positional slot list, a node stack and provided locals.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks the slots in call order: the first pass inserts (every read finds the empty sentinel),
 * later passes compare and overwrite. Each group (restart or replace group) holds its own slots,
 * found again by its key and its place among its parent's groups of that key, so content shown
 * or hidden in one group leaves the slots of the groups after it in place; restart groups hand
 * back a scope.
 * Nodes are Android views under the root view: a layout node is a LinearLayout, leaves (text,
 * fields, buttons) are the views emitView makes, containers such as lists the view groups
 * startViewNode makes. Nodes are matched by position; where a pass
 * finds another kind of node, or none, that node and all after it are built anew, and the
 * nodes a pass does not reach are taken out of their parents.
 */
public class UiComposer {
    public boolean inserting = true;
    public int compoundKeyHash;
    private final SlotGroup rootGroup = new SlotGroup();
    private final ArrayDeque<SlotGroup> groups = new ArrayDeque<>();
    private final ArrayDeque<Integer> restartDepths = new ArrayDeque<>();
    private SlotGroup group = rootGroup;
    private List<Object> slots = rootGroup.slots;
    private int cursor;
    private final ArrayDeque<Object> nodes = new ArrayDeque<>();
    private final List<Object> createdNodes = new ArrayList<>();
    private int nodeCursor;
    private final Map<LocalKey, Object> locals = new HashMap<>();
    private final ArrayDeque<RecomposeScope> scopes = new ArrayDeque<>();
    private ViewGroup root;
    /** Depth of the node stack at which a node built on a later pass was opened; -1 for none. */
    private int insertDepth = -1;
    /** Whether a pass has run: only the first one inserts throughout. */
    private boolean composed;

    /** The view the top-level nodes go into. */
    public void setRoot(ViewGroup root) {
        this.root = root;
    }

    /** Starts a new pass over the same slots. */
    public void reset() {
        inserting = !composed;
        composed = true;
        groups.clear();
        restartDepths.clear();
        rootGroup.counts.clear();
        group = rootGroup;
        slots = rootGroup.slots;
        cursor = 0;
        nodeCursor = 0;
        nodes.clear();
        insertDepth = -1;
    }

    /** Ends a pass: the nodes it did not reach leave the view tree. */
    public void finishPass() {
        dropNodesFrom(nodeCursor);
        inserting = false;
    }

    /** The next slot's value; while inserting there is none to read (the empty sentinel). */
    public Object rememberedValue() {
        if (inserting) {
            return SpacingDefaults.Default;
        }
        if (cursor < slots.size()) {
            return slots.get(cursor++);
        }
        cursor++;
        return SpacingDefaults.Default;
    }

    /** Inserts value as a new slot while inserting; otherwise overwrites the slot just read. */
    public void updateRememberedValue(Object value) {
        if (inserting) {
            slots.add(Math.min(cursor, slots.size()), value);
            cursor++;
            return;
        }
        int index = cursor - 1;
        while (slots.size() <= index) {
            slots.add(SpacingDefaults.Default);
        }
        slots.set(index, value);
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == SpacingDefaults.Default || !Equality.areEqual(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    /**
     * Always true: slots and nodes are matched by position and every pass starts at the root, so
     * a skipped body would shift all that follow it.
     */
    public boolean shouldExecute(int forced, boolean anyChanged) {
        return true;
    }

    public void startRestartGroup(int key) {
        startReplaceGroup(key);
        restartDepths.push(groups.size());
        scopes.push(new RecomposeScope());
    }

    /** Ends the restart group together with any group left open inside it. */
    public RecomposeScope endRestartGroup() {
        int depth = restartDepths.isEmpty() ? 1 : restartDepths.pop();
        while (groups.size() >= depth && !groups.isEmpty()) {
            exitGroup();
        }
        return scopes.isEmpty() ? null : scopes.pop();
    }

    /** Enters the child group for key: the one this place held on earlier passes, or a new one. */
    public void startReplaceGroup(int key) {
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ key;
        int occurrence = group.counts.merge(key, 1, Integer::sum) - 1;
        long id = ((long) key << 32) | occurrence;
        SlotGroup child = group.children.computeIfAbsent(id, ignored -> new SlotGroup());
        group.cursor = cursor;
        groups.push(group);
        child.counts.clear();
        group = child;
        slots = child.slots;
        cursor = 0;
    }

    private void exitGroup() {
        if (groups.isEmpty()) {
            return;
        }
        group = groups.pop();
        slots = group.slots;
        cursor = group.cursor;
    }

    public void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    /** Ends the current group; node true ends the node opened last instead. */
    public void endGroup(boolean node) {
        if (node) {
            endNode(true);
        } else {
            exitGroup();
        }
    }

    public void endReplaceableGroup(boolean node) {
        endGroup(node);
    }

    public void skipToGroupEnd() {
    }

    public void startDefaults() {
    }

    public void endDefaults() {
    }

    public boolean getDefaultsInvalid() {
        return inserting;
    }

    public void startNode() {
    }

    public void startReusableNode() {
    }

    /** Builds a node through the factory, puts its view into the current node's and makes it current. */
    public void createNode(ActionProvider factory) {
        Object node = factory.invoke();
        if (node instanceof NodeSetters.NodeProperties && root != null) {
            LinearLayout layout = new LinearLayout(root.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            ((NodeSetters.NodeProperties) node).view = layout;
        }
        add(node);
        nodes.push(node);
    }

    /**
     * Makes the layout node built at this place on an earlier pass the current one again; when
     * there is none, builds one, and the pass inserts until that node ends.
     */
    public void useNode() {
        Object node = existing(NodeSetters.NodeProperties.class);
        if (node == null) {
            if (!inserting) {
                inserting = true;
                insertDepth = nodes.size();
            }
            createNode(NodeSetters.nodeFactory);
            return;
        }
        nodes.push(node);
    }

    public void endNode(boolean pop) {
        if (pop && !nodes.isEmpty()) {
            nodes.pop();
            if (nodes.size() == insertDepth) {
                inserting = false;
                insertDepth = -1;
            }
        }
    }

    /** The leaf view at this place: made by factory where a pass first reaches it, the same view after. */
    @SuppressWarnings("unchecked")
    public <V extends View> V emitView(Class<V> kind, java.util.function.Function<Context, V> factory) {
        V view = (V) existing(kind);
        if (view == null) {
            view = factory.apply(root.getContext());
            add(view);
        }
        return view;
    }

    /**
     * Opens a node that is an Android view group of kind (made by factory where a pass first
     * reaches it): what is emitted until its endNode goes into it.
     */
    @SuppressWarnings("unchecked")
    public <V extends ViewGroup> V startViewNode(Class<V> kind, java.util.function.Function<Context, V> factory) {
        V view = (V) existing(kind);
        if (view == null) {
            if (!inserting) {
                inserting = true;
                insertDepth = nodes.size();
            }
            view = factory.apply(root.getContext());
            add(view);
        }
        nodes.push(view);
        return view;
    }

    /** The node at the cursor when it is exactly of kind (the cursor moves past it); else drops it and all after. */
    private Object existing(Class<?> kind) {
        if (nodeCursor < createdNodes.size()) {
            Object node = createdNodes.get(nodeCursor);
            if (node.getClass() == kind) {
                nodeCursor++;
                return node;
            }
            dropNodesFrom(nodeCursor);
        }
        return null;
    }

    /** Records node at the cursor and puts its view last in the current node's view. */
    private void add(Object node) {
        dropNodesFrom(nodeCursor);
        createdNodes.add(node);
        nodeCursor++;
        Object parent = nodes.peek();
        ViewGroup parentView = parent instanceof NodeSetters.NodeProperties
                ? (ViewGroup) ((NodeSetters.NodeProperties) parent).view
                : parent instanceof ViewGroup ? (ViewGroup) parent : root;
        View view = viewOf(node);
        if (view != null && parentView != null) {
            parentView.addView(view);
        }
    }

    /** Takes the nodes from index on out of the view tree and forgets them. */
    private void dropNodesFrom(int index) {
        while (createdNodes.size() > index) {
            View view = viewOf(createdNodes.remove(createdNodes.size() - 1));
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    private static View viewOf(Object node) {
        return node instanceof View ? (View) node
                : node instanceof NodeSetters.NodeProperties ? ((NodeSetters.NodeProperties) node).view : null;
    }

    /** Hands the current node and value to the setter. */
    public void apply(Object value, NodeSetter setter) {
        setter.invoke(nodes.peek(), value);
    }

    /** The provided value for key, or its default. */
    public Object consume(LocalKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue;
    }

    /** Provides value for key to everything composed after. */
    public void provide(LocalKey key, Object value) {
        locals.put(key, value);
    }

    /** Provides value for key while content runs, then puts back what key held before. */
    public void withProvided(LocalKey key, Object value, Runnable content) {
        boolean had = locals.containsKey(key);
        Object previous = locals.put(key, value);
        try {
            content.run();
        } finally {
            if (had) {
                locals.put(key, previous);
            } else {
                locals.remove(key);
            }
        }
    }

    /** The locals provided so far, as a map stored on the nodes emitted here. */
    public PropertyOwner currentLocalMap() {
        return new PropertyOwner(locals);
    }

    /** One group's slots, its child groups by key and place, and how often a pass met each key. */
    private static final class SlotGroup {
        final List<Object> slots = new ArrayList<>();
        final Map<Long, SlotGroup> children = new HashMap<>();
        final Map<Integer, Integer> counts = new HashMap<>();
        int cursor;
    }
}
