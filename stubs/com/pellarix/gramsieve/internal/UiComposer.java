// Stand-in: Compose's Composer, reduced to a positional slot list, a node stack and provided locals.
package com.pellarix.gramsieve.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks the slots in call order: the first pass inserts (every read finds the empty sentinel),
 * later passes compare and overwrite. Groups keep no keys; restart groups hand back a scope.
 */
public class UiComposer {
    public boolean inserting = true;
    public int compoundKeyHash;
    private final List<Object> slots = new ArrayList<>();
    private int cursor;
    private final ArrayDeque<Object> nodes = new ArrayDeque<>();
    private final List<Object> createdNodes = new ArrayList<>();
    private int nodeCursor;
    private final Map<LocalKey, Object> locals = new HashMap<>();
    private final ArrayDeque<RecomposeScope> scopes = new ArrayDeque<>();

    /** Starts a new pass over the same slots. */
    public void reset() {
        inserting = slots.isEmpty();
        cursor = 0;
        nodeCursor = 0;
    }

    public Object rememberedValue() {
        if (cursor < slots.size()) {
            return slots.get(cursor++);
        }
        cursor++;
        return SpacingDefaults.Default;
    }

    public void updateRememberedValue(Object value) {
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

    /** Runs the body when any parameter changed or a first pass is inserting; bit 0 forces it. */
    public boolean shouldExecute(int forced, boolean anyChanged) {
        return forced != 0 || anyChanged || inserting;
    }

    public void startRestartGroup(int key) {
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ key;
        scopes.push(new RecomposeScope());
    }

    public RecomposeScope endRestartGroup() {
        return scopes.isEmpty() ? null : scopes.pop();
    }

    public void startReplaceGroup(int key) {
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    public void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean node) {
        if (node) {
            endNode(true);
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

    /** Builds a node through the factory and makes it the current one. */
    public void createNode(ActionProvider factory) {
        Object node = factory.invoke();
        createdNodes.add(node);
        nodeCursor++;
        nodes.push(node);
    }

    /** Makes the node built at this place on the first pass the current one again. */
    public void useNode() {
        nodes.push(nodeCursor < createdNodes.size() ? createdNodes.get(nodeCursor) : UnitValue.INSTANCE);
        nodeCursor++;
    }

    public void endNode(boolean pop) {
        if (pop && !nodes.isEmpty()) {
            nodes.pop();
        }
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
}
