/*
 * Packs four two-argument callbacks into one class. The int kind fixed at construction picks the
 * branch invoke runs, and payload is cast to the type that branch needs, so a kind paired with the
 * wrong payload fails with ClassCastException only when invoke is called. Kind 0 measures a popup
 * list twice and returns a layout result. Kind 1 renders a Pool2. Kind 2 folds one context element
 * into a running count. Any other kind emits a row node around composable content.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.Iterator;

// 双参函数实现,由 kind 选择 invoke 中执行的分支。
public final class ComposeLambdaAdapter implements BinaryFunction {
    public final int kind;
    public final Object payload;

    /**
     * Stores kind as given, so any value other than 0, 1 or 2 selects the row-layout branch.
     */
    public ComposeLambdaAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // 该构造器固定使用 kind 1。
    public ComposeLambdaAdapter(Pool2 pool, int kind) {
        this.kind = 1;
        this.payload = pool;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        int totalHeight = 0;
        Integer maxWidth = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.payload;
        switch (kind) {
            case 0:
                // 先以最小宽度试测量取最大宽度,再以该宽度测量真实列表。
                final ValueSource value = (LazyValueSource) target;
                MeasureScope measureScope = (MeasureScope) first;
                Constraints constraintsBoxedInline = (Constraints) second;
                measureScope.getClass();
                // The probe keeps the incoming packed constraints but sets the minimum width to
                // F(200f) and the maximum to F(288f), so each fake item reports the width it wants
                // inside that band.
                long probeConstraints = Constraints.copy(constraintsBoxedInline.packed, measureScope.F(200.0f), measureScope.F(288.0f), 0, 0, 8);
                Iterable fakeMeasurables = measureScope.A("miuixPopupListFake", (BinaryFunction) value.getValue());
                // The list is presized from the measurable count, and measuring fills it in the
                // same order.
                ArrayList fakePlaceables = new ArrayList(IterableUtils.sizeOrDefault(fakeMeasurables));
                Iterator fakeIterator = fakeMeasurables.iterator();
                while (fakeIterator.hasNext()) {
                    fakePlaceables.add(((Measurable) fakeIterator.next()).measure(probeConstraints));
                }
                Iterator widthIterator = fakePlaceables.iterator();
                // If the fake slot yields no items, maxWidth stays null and the width falls back
                // to F(200f) below.
                if (widthIterator.hasNext()) {
                    Integer firstWidth = ((MeasureScope2) widthIterator.next()).width;
                    maxWidth = firstWidth;
                    Object currentMax = maxWidth;
                    while (widthIterator.hasNext()) {
                        Integer nextWidth = ((MeasureScope2) widthIterator.next()).width;
                        // Replaces the maximum only on a strictly larger width, so ties keep the
                        // earlier item. For example, widths 150, 260 and 210 leave 260.
                        if (((Comparable) currentMax).compareTo(nextWidth) < 0) {
                            currentMax = nextWidth;
                            maxWidth = (Integer) currentMax;
                        }
                    }
                }
                // Clamps the widest probe into the band. A probe wider than F(288f) gives F(288f),
                // and one narrower than F(200f) gives F(200f).
                int popupWidth = maxWidth != null ? KeyMatcher.coerceIn(maxWidth.intValue(), measureScope.F(200.0f), measureScope.F(288.0f)) : measureScope.F(200.0f);
                // Minimum and maximum width are both popupWidth, so every real item is measured at
                // exactly the chosen width.
                long realConstraints = Constraints.copy(constraintsBoxedInline.packed, popupWidth, popupWidth, 0, 0, 8);
                Iterable realMeasurables = measureScope.A("miuixPopupListReal", (BinaryFunction) value.getValue());
                ArrayList realPlaceables = new ArrayList(IterableUtils.sizeOrDefault(realMeasurables));
                Iterator realIterator = realMeasurables.iterator();
                while (realIterator.hasNext()) {
                    MeasureScope2 placeable = ((Measurable) realIterator.next()).measure(realConstraints);
                    // Item heights are summed for the list's total height while the placeables are
                    // kept for placement.
                    totalHeight += placeable.height;
                    realPlaceables.add(placeable);
                }
                // The height is capped by the incoming maximum height. For example, three items of
                // 48 against a maximum of 120 give 120, not 144. The placeables are handed to a
                // kind-2 PlacementAction.
                return measureScope.x(popupWidth, Math.min(Constraints.maxHeight(constraintsBoxedInline.packed), totalHeight), LayoutMode.NONE, new PlacementAction(2, realPlaceables));
            case 1:
                final Pool2 pool2 = (Pool2) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                pool2.render((Composer) composer, FontApplier.spreadBits(7));
                return unit;
            case 2:
                // 统计上下文元素,并校验 emit 来自预期的协程。
                CheckedCollector collector = (CheckedCollector) target;
                // first is the running count carried through the fold, and second is the element
                // being checked.
                int count = ((Integer) first).intValue();
                ContextElement element = (ContextElement) second;
                ContextKey key = element.getKey();
                ContextElement collectedElement = collector.collectContext.get(key);
                // For the job key, the loop walks up the parent chain from the emitting job. It
                // stops at expectedJob, at null, or at a job that is not a ContextSubscriber.
                if (key == ContextKeys.JOB_KEY) {
                    JobHandle expectedJob = (JobHandle) collectedElement;
                    JobHandle job = (JobHandle) element;
                    while (job != null) {
                        if (job != expectedJob && (job instanceof ContextSubscriber)) {
                            ParentLink parentLink = (ParentLink) JobTree.PARENT_HANDLE.get((ContextSubscriber) job);
                            JobHandle parent = parentLink != null ? parentLink.getParent() : null;
                            job = parent;
                        } else {
                            break;
                        }
                    }
                    // If the walk ended anywhere but the collector's own job, the emission came
                    // from another coroutine and is rejected.
                    if (job != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job element is counted only when the collector's context had a job.
                    if (expectedJob != null) {
                        count++;
                    }
                } else if (element != collectedElement) {
                    return Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            default:
                // 创建横向排列的布局节点并在其中组合内容。
                ComposableBlock content = (ComposableBlock) target;
                Composer composer2 = (Composer) first;
                int changed = (Integer) second;
                // The low bit of changed and the check (changed & 3) != 2 decide whether this
                // group runs. When it does not run, the composer skips to the group end.
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    RowMeasurePolicy rowPolicy = RowPolicies.create(RowArrangements.DEFAULT, ContextKeys.ROW_ALIGNMENT, composer2, 54);
                    int keyHash = composer2.P;
                    LocalValuesMap locals = composer2.m();
                    UiModifier modifier = ModifierMaterializer.materialize(composer2, ModifierRoot.INSTANCE);
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.e0();
                    }
                    KeyMatcher.applyUpdate(composer2, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    KeyMatcher.applyUpdate(composer2, NodeSetters.SET_LOCALS, locals);
                    KeyHashSetter keySetter = NodeSetters.SET_KEY_HASH;
                    // The key hash is applied when O is set or when the remembered value differs
                    // from keyHash.
                    if (composer2.O || !Equality.areEqual(composer2.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, composer2, keyHash, keySetter);
                    }
                    KeyMatcher.applyUpdate(composer2, NodeSetters.SET_MODIFIER, modifier);
                    // Content runs inside the node opened above, with RowContentScope as its
                    // receiver and 6 as its flags.
                    content.invoke(RowContentScope.INSTANCE, composer2, 6);
                    // Closes the node group started by V(), so the two calls must stay paired.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
