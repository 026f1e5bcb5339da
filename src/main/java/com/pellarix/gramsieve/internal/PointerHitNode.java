package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the hit tree. It keeps the pointer ids routed to modifierNode, this pass's copies of
 * their changes in local coordinates, and the inside/outside state used to pick enter and exit.
 */
public final class PointerHitNode extends PointerNodeParent {
    public HitResult hitResult;
    public PointerTracker pointerTracker;
    public boolean isHitInside;
    public boolean wasHit;
    public boolean canDrop;
    public final PendingAction pointerIds;
    public final HitList hitChildren;
    public final ModifierNodeBase modifierNode;

    /**
     * Room for two ids to start. isHitInside starts true, so the first touch pass skips the bounds
     * check. After that, finishPass resets it to false.
     */
    public PointerHitNode(ModifierNodeBase node) {
        this.modifierNode = node;
        PendingAction ids = new PendingAction();
        ids.keys = new long[2];
        this.pointerIds = ids;
        this.hitChildren = new HitList(2);
        this.isHitInside = true;
        this.canDrop = true;
    }

    @Override
    public final boolean updateHits(HitList hits, Transform parentLocalToRoot, TaskExecutor3 parentCoordinates, boolean isTouchEvent) {
        // Children are updated first. Their result only matters at the end, where a child change
        // forces "changed".
        boolean childChanged = super.updateHits(hits, parentLocalToRoot, parentCoordinates, isTouchEvent);
        ModifierNodeBase current = this.modifierNode;
        // A detached node builds no changes and reports itself changed.
        if (!current.isAttached) {
            return true;
        }
        // Walks the nodes with kind bit 16. A delegating node with exactly one such child
        // continues straight into it without the stack. With two or more, current and every
        // matching child are pushed, then popped last-first. The stack is only allocated the first
        // time the walk branches.
        ArrayBuffer lastBucket = null;
        while (current != null) {
            if (current instanceof PointerInputNode) {
                // Each pointer input node found replaces the tracker, so the last one visited is
                // kept.
                this.pointerTracker = NodeUtil.createPointerTracker((PointerInputNode) current, 16);
            } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                ModifierNodeBase child = ((DelegatingNode) current).child;
                int found = 0;

                while (child != null) {
                    if ((child.kindSet & 16) != 0) {
                        ++found;
                        if (found == 1) {
                            current = child;
                        } else {
                            if (lastBucket == null) {
                                ModifierNodeBase[] buf = new ModifierNodeBase[16];
                                lastBucket = new ArrayBuffer(buf);
                            }

                            if (current != null) {
                                lastBucket.add(current);
                                current = null;
                            }

                            lastBucket.add(child);
                        }
                    }

                    child = child.next;
                }

                if (found == 1) {
                    continue;
                }
            }

            current = NodeUtil.popLast(lastBucket);
        }

        // No pointer input node under this modifier means nothing is routed here.
        if (this.pointerTracker == null) {
            return true;
        }

        int size = hits.size();
        for (int ix = 0; ix < size; ++ix) {
            long pointerId = hits.keyAt(ix);
            Velocity hit = (Velocity) hits.valueAt(ix);
            // Only ids already registered on this node are copied.
            if (this.pointerIds.contains(pointerId)) {
                long hitOrigin = hit.origin;
                ArrayList history = hit.history;
                long hitPos = hit.position;
                // neither packed float half of either position is NaN
                if (((hitOrigin & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                        && ((hitPos & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                    EmptyList empty = EmptyList.EMPTY;
                    // A null history is read as empty, so newHistory is never null.
                    ArrayList newHistory = new ArrayList((history == null ? empty : history).size());
                    List entries;
                    if (history == null) {
                        entries = empty;
                    } else {
                        entries = history;
                    }

                    int entryCount = entries.size();
                    for (int hx = 0; hx < entryCount; hx++) {
                        PointerEntry change = (PointerEntry) entries.get(hx);
                        long changePosition = change.position;
                        // History entries whose position has a NaN half are dropped. The rest keep
                        // their id and time.
                        if (((changePosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                            long changeId = change.id;
                            long mappedPosition = this.pointerTracker.mapPosition(parentLocalToRoot, changePosition);
                            long changeTime = change.time;
                            newHistory.add(new PointerEntry(changeId, mappedPosition, changeTime));
                        }
                    }

                    // Both positions are mapped through the tracker. previousPosition is copied
                    // unmapped.
                    long mappedOrigin = this.pointerTracker.mapPosition(parentLocalToRoot, hitOrigin);
                    long mappedPos = this.pointerTracker.mapPosition(parentLocalToRoot, hitPos);
                    Velocity newHit = new Velocity(hit.id, hit.previousPosition, mappedPos, hit.pressed, hit.pressure,
                            hit.extra, mappedOrigin, hit.consumed, hit.type, newHistory, hit.timestamp, hit.size);
                    // newHit.previous ends as hit.previous when there is one, otherwise as hit
                    // itself.
                    Velocity previous = hit.previous;
                    if (previous == null) {
                        previous = hit;
                    }

                    newHit.previous = previous;
                    Velocity earlier = hit.previous;
                    if (earlier != null) {
                        hit = earlier;
                    }

                    newHit.previous = hit;
                    // Keyed by pointer id, so a repeated id in one pass keeps only its last
                    // change.
                    this.hitChildren.put(pointerId, newHit);
                }
            }
        }

        // No usable change: forget all ids and child nodes, and report changed.
        if (this.hitChildren.size() == 0) {
            this.pointerIds.count = 0;
            this.children.clear();
            return true;
        }

        PendingAction pendingAction = this.pointerIds;
        // Walks backwards so removing slot ix only shifts slots already checked. Ids missing from
        // this pass's hits are dropped.
        for (int ix = pendingAction.count - 1; -1 < ix; --ix) {
            if (hits.indexOfKey(((long[]) pendingAction.keys)[ix]) < 0) {
                int count = pendingAction.count;
                if (ix < count) {
                    // shift the following ids one slot left over the removed one
                    int last = count - 1;
                    for (int k = ix; k < last; k++) {
                        long[] keys = (long[]) pendingAction.keys;
                        keys[k] = keys[k + 1];
                    }

                    pendingAction.count--;
                }
            }
        }

        // Changes are listed in hitChildren order. The change comparison further down matches
        // previous and current results index by index in this order.
        int changeCount = this.hitChildren.size();
        ArrayList changes = new ArrayList(changeCount);
        int childCount = this.hitChildren.size();
        for (int i = 0; i < childCount; i++) {
            changes.add(this.hitChildren.valueAt(i));
        }

        HitResult hitsResult = new HitResult(changes, parentCoordinates);
        // The first change whose id passes parentCoordinates.hitTest decides the enter/exit state.
        Velocity firstUp = null;
        int listSize = changes.size();
        for (int i = 0; i < listSize; i++) {
            Object candidate = changes.get(i);
            if (parentCoordinates.hitTest(((Velocity) candidate).id)) {
                firstUp = (Velocity) candidate;
                break;
            }
        }

        checkBounds:
        if (firstUp != null) {
            boolean pressed = firstUp.pressed;
            // Non-touch events always count as outside.
            if (!isTouchEvent) {
                this.isHitInside = false;
            } else if (!this.isHitInside && (pressed || firstUp.consumed)) {
                long placementSize = this.pointerTracker.size;
                long position = firstUp.position;
                // position packs x and y as float bits in the high and low 32 bits. placementSize
                // packs width and height as ints. For example, a size with width 100 and height 50
                // counts (100.0, 50.0) as inside, because the edges are inclusive.
                float sx = Float.intBitsToFloat((int) (position >> 32));
                float sy = Float.intBitsToFloat((int) (position & 4294967295L));
                int width = (int) (placementSize >> 32);
                int height = (int) (placementSize & 4294967295L);
                boolean outOfBounds = sx < 0.0F || sy < 0.0F || sx > (float) width || sy > (float) height;
                this.isHitInside = !outOfBounds;
            }

            boolean hitNow = this.isHitInside;
            boolean hitBefore = this.wasHit;
            // On crossing the boundary, a state of 3, 4 or 5 becomes 4 when inside and 5 when
            // outside, and the adjustments below are skipped.
            if (hitNow != hitBefore) {
                int state = hitsResult.state;
                if (state == 3 || state == 4 || state == 5) {
                    hitsResult.state = hitNow ? 4 : 5;
                    break checkBounds;
                }
            }

            int currentState = hitsResult.state;
            // State 4 falls back to 3 when the node was already inside and canDrop is false. State
            // 5 falls back to 3 when the pointer is still inside and pressed.
            if (currentState == 4 && hitBefore && !this.canDrop) {
                hitsResult.state = 3;
            } else if (currentState == 5 && hitNow && pressed) {
                hitsResult.state = 3;
            }
        }

        // Unchanged only when no child changed, the state is 3, and the previous result has the
        // same count with equal positions at each index.
        boolean changed = true;
        if (!childChanged && hitsResult.state == 3) {
            HitResult previousResult = this.hitResult;
            if (previousResult != null) {
                List previousHits = previousResult.hits;
                List currentHits = hitsResult.hits;
                if (previousHits.size() == currentHits.size()) {
                    changed = false;
                    int hitCount = currentHits.size();
                    for (int i = 0; i < hitCount; i++) {
                        Velocity before = (Velocity) previousHits.get(i);
                        Velocity after = (Velocity) currentHits.get(i);
                        if (!LongValue2.areEqual(before.position, after.position)) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
        }

        // Kept for the dispatch passes and for the comparison on the next update.
        this.hitResult = hitsResult;
        return changed;
    }

    @Override
    public final void finishPass(TaskExecutor3 parentCoordinates) {
        // wasHit is latched from isHitInside before isHitInside is cleared below.
        super.finishPass(parentCoordinates);
        HitResult result = this.hitResult;
        if (result != null) {
            this.wasHit = this.isHitInside;
            List hits = result.hits;
            int size = hits.size();

            for (int i = 0; i < size; ++i) {
                Velocity hit = (Velocity) hits.get(i);
                boolean pressed = hit.pressed;
                long id = hit.id;
                boolean hitTest = parentCoordinates.hitTest(id);
                // An id is dropped when it is neither pressed nor accepted by hitTest, or when it
                // is released while outside. A pressed pointer stays registered even outside.
                if (!(pressed || hitTest) || !pressed && !this.isHitInside) {
                    this.pointerIds.remove(id);
                }
            }

            // Cleared so the next touch pass rechecks bounds. canDrop holds only when this pass
            // ended in state 5.
            this.isHitInside = false;
            this.canDrop = result.state == 5;
        }
    }

    /**
     * Resets children first, then every pointer input node under modifierNode, using the same walk
     * as updateHits.
     */
    public final void resetChildren() {
        ArrayBuffer arrayBuffer = this.children;
        Object[] elements = arrayBuffer.elements;
        int size = arrayBuffer.size;
        for (int i = 0; i < size; i++) {
            ((PointerHitNode) elements[i]).resetChildren();
        }

        ModifierNodeBase current = this.modifierNode;
        ArrayBuffer lastBucket = null;
        while (current != null) {
            if (current instanceof PointerInputNode) {
                ((PointerInputNode) current).resetPointerState();
            } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                ModifierNodeBase child = ((DelegatingNode) current).child;
                int found = 0;

                while (child != null) {
                    if ((child.kindSet & 16) != 0) {
                        ++found;
                        if (found == 1) {
                            current = child;
                        } else {
                            if (lastBucket == null) {
                                lastBucket = new ArrayBuffer(new ModifierNodeBase[16]);
                            }

                            if (current != null) {
                                lastBucket.add(current);
                                current = null;
                            }

                            lastBucket.add(child);
                        }
                    }

                    child = child.next;
                }

                if (found == 1) {
                    continue;
                }
            }

            current = NodeUtil.popLast(lastBucket);
        }
    }

    /**
     * Sends the Final pass to this node's handlers before its children. finishPass, clearing
     * hitChildren and dropping the tracker happen on every call, even when nothing was dispatched.
     */
    public final boolean dispatchFinal(TaskExecutor3 parentCoordinates) {
        HitList hitChildren = this.hitChildren;
        boolean dispatched = false;
        if (hitChildren.size() != 0) {
            ModifierNodeBase node = this.modifierNode;
            if (node.isAttached) {
                HitResult result = this.hitResult;
                // Uses the tracker set by the updateHits that filled hitChildren.
                long placementSize = this.pointerTracker.size;
                ModifierNodeBase current = node;
                ArrayBuffer lastBucket = null;
                while (current != null) {
                    if (current instanceof PointerInputNode) {
                        ((PointerInputNode) current).dispatch(result, HitPass.Final, placementSize);
                    } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                        ModifierNodeBase child = ((DelegatingNode) current).child;
                        int found = 0;

                        while (child != null) {
                            if ((child.kindSet & 16) != 0) {
                                ++found;
                                if (found == 1) {
                                    current = child;
                                } else {
                                    if (lastBucket == null) {
                                        lastBucket = new ArrayBuffer(new ModifierNodeBase[16]);
                                    }

                                    if (current != null) {
                                        lastBucket.add(current);
                                        current = null;
                                    }

                                    lastBucket.add(child);
                                }
                            }

                            child = child.next;
                        }

                        if (found == 1) {
                            continue;
                        }
                    }

                    current = NodeUtil.popLast(lastBucket);
                }

                // Attachment is checked again after the handlers ran. A node detached meanwhile
                // skips its children.
                if (node.isAttached) {
                    ArrayBuffer arrayBuffer = this.children;
                    Object[] elements = arrayBuffer.elements;
                    int size = arrayBuffer.size;
                    for (int i = 0; i < size; i++) {
                        ((PointerHitNode) elements[i]).dispatchFinal(parentCoordinates);
                    }
                }

                dispatched = true;
            }
        }

        this.finishPass(parentCoordinates);
        hitChildren.clear();
        this.pointerTracker = null;
        return dispatched;
    }

    /**
     * The Initial pass goes to this node and then its children. The Main pass goes to this node
     * after its children, so the deepest nodes get Main first. Returns true even if the node
     * detaches partway.
     */
    public final boolean dispatchMain(TaskExecutor3 parentCoordinates, boolean isTouchEvent) {
        if (this.hitChildren.size() == 0) {
            return false;
        }
        // Tracker and result come from the preceding updateHits.
        ModifierNodeBase node = this.modifierNode;
        if (!node.isAttached) {
            return false;
        }
        HitResult result = this.hitResult;
        long placementSize = this.pointerTracker.size;
        ModifierNodeBase current = node;
        ArrayBuffer lastBucket = null;
        while (current != null) {
            if (current instanceof PointerInputNode) {
                ((PointerInputNode) current).dispatch(result, HitPass.Initial, placementSize);
            } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                ModifierNodeBase child = ((DelegatingNode) current).child;
                int found = 0;

                while (child != null) {
                    if ((child.kindSet & 16) != 0) {
                        ++found;
                        if (found == 1) {
                            current = child;
                        } else {
                            if (lastBucket == null) {
                                lastBucket = new ArrayBuffer(new ModifierNodeBase[16]);
                            }

                            if (current != null) {
                                lastBucket.add(current);
                                current = null;
                            }

                            lastBucket.add(child);
                        }
                    }

                    child = child.next;
                }

                if (found == 1) {
                    continue;
                }
            }

            current = NodeUtil.popLast(lastBucket);
        }

        if (node.isAttached) {
            ArrayBuffer arrayBuffer = this.children;
            Object[] elements = arrayBuffer.elements;
            int size = arrayBuffer.size;
            for (int i = 0; i < size; i++) {
                ((PointerHitNode) elements[i]).dispatchMain(parentCoordinates, isTouchEvent);
            }
        }

        if (node.isAttached) {
            current = node;
            ArrayBuffer lastBucket2 = null;
            while (current != null) {
                if (current instanceof PointerInputNode) {
                    ((PointerInputNode) current).dispatch(result, HitPass.Main, placementSize);
                } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                    ModifierNodeBase child = ((DelegatingNode) current).child;
                    int found = 0;

                    while (child != null) {
                        if ((child.kindSet & 16) != 0) {
                            ++found;
                            if (found == 1) {
                                current = child;
                            } else {
                                if (lastBucket2 == null) {
                                    lastBucket2 = new ArrayBuffer(new ModifierNodeBase[16]);
                                }

                                if (current != null) {
                                    lastBucket2.add(current);
                                    current = null;
                                }

                                lastBucket2.add(child);
                            }
                        }

                        child = child.next;
                    }

                    if (found == 1) {
                        continue;
                    }
                }

                current = NodeUtil.popLast(lastBucket2);
            }
        }

        return true;
    }

    /**
     * Drops the id here only when rank(this) is negative. The call always recurses into every
     * child, whatever happens here.
     */
    public final void removePointer(long pointerId, PointerFilter dispatchBehavior) {
        PendingAction ids = this.pointerIds;
        if (ids.contains(pointerId) && dispatchBehavior.rank(this) < 0) {
            ids.remove(pointerId);
            this.hitChildren.remove(pointerId);
        }

        ArrayBuffer arrayBuffer = this.children;
        Object[] elements = arrayBuffer.elements;
        int size = arrayBuffer.size;
        for (int i = 0; i < size; i++) {
            ((PointerHitNode) elements[i]).removePointer(pointerId, dispatchBehavior);
        }
    }

    @Override
    public final String toString() {
        return "Node(modifierNode=" + this.modifierNode + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
