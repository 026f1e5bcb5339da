/*
 * A zero-argument action that picks its behaviour from kind and reads owner, arg1 and arg2 as
 * different types in each branch. The first constructor accepts any kind and leaves content null;
 * the second fixes kind to 1 and supplies the block that branch runs. Kinds 0 and 1 return their
 * computed result, which may be null, while the remaining branches return a value directly.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.NoSuchElementException;

public final class SwitchTask extends FunctionImpl implements ZeroArgAction {

    public final int kind;

    public final Object owner;

    public final Object arg1;

    public final Object arg2;

    public final ContentBlock content;

    /**
     * Used for kinds other than 1; content stays null, and only kind 1 reads it.
     */
    public SwitchTask(Object owner, Object arg1, Object arg2, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.content = null;
    }

    /**
     * Builds the kind-1 task, binding the composer, the layout to install, the node to recompose
     * and the block to run with them.
     */
    public SwitchTask(Composer composer, LayoutDelegate layout, ChunksHolder elementRef, ContentBlock content) {
        super(0);
        this.kind = 1;
        this.owner = composer;
        this.arg1 = layout;
        this.arg2 = elementRef;
        this.content = content;
    }

    @Override
    public Object invoke() {
        Object result = null;
        switch (kind) {
            case 0:
                RequesterNode requesterNode = (RequesterNode) owner;
                ChildCoordinates sourceBounds = (ChildCoordinates) arg1;
                BoundsProvider epsilon = (BoundsProvider) arg2;
                // Kind 0 maps the source bounds into the requester's local space; if that gives
                // null, result stays null.
                FloatRect bounds = RequesterNode.localRectOf(requesterNode, sourceBounds, epsilon);
                if (bounds != null) {
                    ScrollViewportNode viewportNode = requesterNode.scrollNode;
                    // A zero packed viewport size means the scroll node has not been placed yet,
                    // which is reported as an illegal state.
                    if (PackedSizes.equal(viewportNode.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR with 0x8000000080000000L flips the top bit of each 32-bit half of the
                    // packed offset. When each half holds a float, this negates both values, so
                    // the bounds move opposite to the relocation offset.
                    result = bounds.translateByPacked(viewportNode.relocationOffset(bounds, viewportNode.viewportSize) ^ 0x8000000080000000L);
                }
                break;
            case 1:
                Composer composerImplMethod = (Composer) owner;
                InvalidationTracker layoutInvalidationDetector = composerImplMethod.invalidationTracker;
                LayoutDelegate layout = (LayoutDelegate) arg1;
                ChunksHolder elementRef = (ChunksHolder) arg2;
                LayoutDelegate prevLayout = layoutInvalidationDetector.delegate;
                try {
                    // Each field swapped here is restored in a finally block, innermost first. The
                    // composer and tracker therefore return to their earlier state even when the
                    // body throws.
                    layoutInvalidationDetector.delegate = layout;

                    ChunksHolder prevNodeToRecompose = composerImplMethod.nodeToRecompose;
                    int[] prevSubcompose = composerImplMethod.subcompose;
                    IntKeyCache prevNodeCurrentIndices = composerImplMethod.nodeIndices;
                    // The subcompose array and index cache are cleared for the body, so content
                    // runs without the caller's values; the finally blocks put them back.
                    composerImplMethod.subcompose = null;
                    composerImplMethod.nodeIndices = null;
                    try {
                        composerImplMethod.nodeToRecompose = elementRef;
                        boolean prevPendingMeasureInSubcompose = layoutInvalidationDetector.pendingMeasure;
                        try {
                            // pendingMeasure starts false for the body, and whatever content sets
                            // is discarded when the earlier value is restored.
                            layoutInvalidationDetector.pendingMeasure = false;
                            result = content.invoke();
                        } finally {
                            layoutInvalidationDetector.pendingMeasure = prevPendingMeasureInSubcompose;
                        }
                    } finally {
                        composerImplMethod.nodeToRecompose = prevNodeToRecompose;
                        composerImplMethod.subcompose = prevSubcompose;
                        composerImplMethod.nodeIndices = prevNodeCurrentIndices;
                    }
                } finally {
                    layoutInvalidationDetector.delegate = prevLayout;
                }
                break;
            case 2:
                // Kind 2 resumes queued requests from the newest end of the queue, as long as each
                // one's bounds are null or fully visible. The first request still partly hidden
                // stops the loop and stays queued. Example: with queue A, B, C, where C is visible
                // and B hidden, C is resumed, the loop stops at B, and A is untouched.
                ScrollViewportNode contentNode = (ScrollViewportNode) owner;
                AnimationHost requests = contentNode.requests;
                while (true) {
                    ArrayBuffer queue = requests.queue;
                    int size = queue.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // Reads the last entry without removing it; removal waits until the visibility
                    // test passes.
                    FloatRect bounds2 = (FloatRect) ((AnimationSpec) queue.content[size]).boundsSource.invoke();
                    if (bounds2 == null ? false : !contentNode.isFullyVisible(bounds2, contentNode.viewportSize)) {
                        break;
                    }
                    // Removes from the end, so the entry resumed is exactly the one just tested.
                    ArrayBuffer mutableVector = requests.queue;
                    ((AnimationSpec) mutableVector.removeAt(mutableVector.size - 1)).continuation.resume(Unit.INSTANCE);
                }
                // Focus tracking ends only once the focused bounds are known and fit fully in the
                // viewport.
                if (contentNode.trackingFocus) {
                    FloatRect bounds3 = contentNode.currentFocusedBounds();
                    if (bounds3 != null && contentNode.isFullyVisible(bounds3, contentNode.viewportSize)) {
                        contentNode.trackingFocus = false;
                    }
                }
                // The computed scroll delta is handed back through arg1's value field, not through
                // invoke's return value.
                ScrollAxisRange scrollAxisRange = (ScrollAxisRange) arg2;
                ((ScrollAccumulator) arg1).value = ScrollViewportNode.calculateScrollDelta(contentNode, scrollAxisRange);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 starts a selection update coroutine in the owner scope and returns
                // without waiting for it.
                CoroutineScope coroutineScope = (CoroutineScope) owner;
                MutableValue state = (MutableValue) arg1;
                SelectionController selectionController = (SelectionController) arg2;
                Coroutines.launch(coroutineScope, null, new SelectionUpdateTask(state, selectionController, null), 1);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 resolves the lazy owner, builds a key table for the nearest index range
                // clamped to the item count, and wraps it with the item state and content in a
                // LazyItemProvider.
                ComposeScope subcomposeImplMethod = (ComposeScope) ((Lazy) owner).getValue();
                LazyItemState itemState = (LazyItemState) arg1;
                RangeState rangeState = (RangeState) itemState.rangeHolder.nearestRange;

                IndexProgression nearestIndexRange = (IndexRange) rangeState.getValue();
                ChoiceSelector itemSlotMutableView = new ChoiceSelector();
                ChoiceSelector slotReusePolicy = subcomposeImplMethod.slots;
                int first = nearestIndexRange.first;
                if (first < 0) {
                    Checks.illegalState("negative nearestRange.first");
                }
                // The last index is clamped to num - 1. Example: a range of 5 to 20 with 12 items
                // gives 11, so 7 slots. If the clamp falls below first, an empty map and an empty
                // array are used instead.
                int coerceAtMost = Math.min(nearestIndexRange.last, slotReusePolicy.num - 1);
                if (coerceAtMost < first) {
                    IntObjectMap emptyMap = EmptyMaps.EMPTY;

                    itemSlotMutableView.ref = emptyMap;
                    itemSlotMutableView.data = new Object[0];
                    itemSlotMutableView.num = 0;
                } else {
                    int i = (coerceAtMost - first) + 1;
                    itemSlotMutableView.data = new Object[i];
                    // num holds the first index here and serves as the offset into data, so index
                    // k is stored at data[k - first].
                    itemSlotMutableView.num = first;
                    IntObjectMap hashMap = new IntObjectMap(i);
                    ArrayBuffer list = (ArrayBuffer) slotReusePolicy.ref;
                    int lastIndexInRange = coerceAtMost;
                    int firstItemIndex = first;
                    if (firstItemIndex < 0 || firstItemIndex >= slotReusePolicy.num) {
                        Checks.indexOutOfBounds(DataBase.concat("Index ", firstItemIndex, ", size ").append(slotReusePolicy.num).toString());
                    }
                    if (lastIndexInRange < 0 || lastIndexInRange >= slotReusePolicy.num) {
                        Checks.indexOutOfBounds(DataBase.concat("Index ", lastIndexInRange, ", size ").append(slotReusePolicy.num).toString());
                    }
                    if (lastIndexInRange < firstItemIndex) {
                        Checks.illegalArgument("toIndex (" + lastIndexInRange + ") should be not smaller than fromIndex (" + firstItemIndex + ")");
                    }
                    // The walk starts at the interval that findIntervalIndex returns for the first
                    // index and moves through consecutive intervals until one starts past the last
                    // index.
                    int h = LifecycleUtils.findIntervalIndex(firstItemIndex, list);
                    Interval interval = (Interval) list.content[h];
                    int startIndex = interval.startIndex;
                    int id = h;
                    while (startIndex <= lastIndexInRange) {
                        Interval interval2 = (Interval) list.content[id];
                        ComposeFunction itemProvider = (ComposeFunction) interval2.entry.provider;
                        int size = interval2.size;
                        Object obj = null;
                        int startIndex2 = interval2.startIndex;
                        // k and firstItemIndex2 bound this interval's overlap with the range.
                        // Example: intervals 0 to 9 and 10 to 14 with a range of 5 to 11 yield 5
                        // to 9, then 10 to 11.
                        int k = Math.max(firstItemIndex, startIndex2);
                        int firstItemIndex2 = Math.min(lastIndexInRange, (startIndex2 + size) - 1);
                        if (k <= firstItemIndex2) {
                            while (true) {
                                // The provider is asked with the index local to the interval; a
                                // missing provider or a null key falls back to a DefaultKey built
                                // from the global index.
                                if (itemProvider == null || (obj = itemProvider.key(k - startIndex2)) == null) {
                                    obj = new DefaultKey(k);
                                }
                                hashMap.put(k, obj);

                                ((Object[]) itemSlotMutableView.data)[k - itemSlotMutableView.num] = obj;
                                if (k == firstItemIndex2) {
                                    break;
                                }
                                k++;
                            }
                        }
                        startIndex += size;
                        id++;
                    }

                    itemSlotMutableView.ref = hashMap;
                }
                ItemContent composeContent = (ItemContent) arg2;
                return new LazyItemProvider(itemState, subcomposeImplMethod, composeContent, itemSlotMutableView);
            default:

                // Any kind other than 0 to 4 detaches: it removes arg1 from the view's attach
                // listeners and arg2 from the view's listener holder.
                View view = (HostView) owner;
                AttachListener listener = (AttachListener) arg1;
                view.removeOnAttachStateChangeListener(listener);
                ElapsedClock listener2 = (ElapsedClock) arg2;
                MenuItemFactory.getOrCreateListenerHolder(view).listeners.remove(listener2);
                return Unit.INSTANCE;
        }
        return result;
    }
}
