package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.Comparator;

/**
 * One comparator whose behaviour is picked by mode. Each mode casts both arguments to its own
 * type, so passing the wrong type throws ClassCastException. Modes 6 and above have no named
 * constant.
 */
public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int i) {
        this.mode = i;
    }

    public static final ModeComparator byteArrays = new ModeComparator(0);
    public static final ModeComparator focusOrder = new ModeComparator(1);
    public static final ModeComparator boundsAscending = new ModeComparator(2);
    public static final ModeComparator nodeHash = new ModeComparator(3);
    public static final ModeComparator boundsDescending = new ModeComparator(4);
    public static final ModeComparator elevationSort = new ModeComparator(5);

    @Override
    public final int compare(Object a1, Object a2) {
        switch (this.mode) {
            case 0: {
                byte[] a = (byte[]) a1;
                byte[] b = (byte[]) a2;
                // Unsigned lexicographic order, e.g. {1, (byte) 200} sorts after {1, 5}. When one
                // array is a prefix of the other, the shorter one sorts first.
                int minLen = Math.min(a.length, b.length);
                for (int i = 0; i < minLen; i++) {
                    // Masking keeps each byte in 0..255, so the difference stays within -255..255
                    // and cannot overflow.
                    int diff = (a[i] & 0xFF) - (b[i] & 0xFF);
                    if (diff != 0) {
                        return diff;
                    }
                }
                return a.length - b.length;
            }
            case 1: {
                FocusTargetNode left = (FocusTargetNode) a1;
                FocusTargetNode right = (FocusTargetNode) a2;
                // Attached modifiers sort before detached ones. Two detached modifiers compare as
                // equal.
                if (CollectionUtils.isAttached(left) && CollectionUtils.isAttached(right)) {
                    ComposeHost node1 = CollectionUtils.nodeOf(left);
                    ComposeHost node2 = CollectionUtils.nodeOf(right);
                    if (!CompareUtil.equal(node1, node2)) {
                        // ancestor chains, root first
                        Object[] parents1 = new ComposeHost[16];
                        int count1 = 0;
                        ComposeHost n = node1;
                        while (n != null) {
                            // Each node is shifted in at index 0. After the loop the root sits at
                            // index 0 and node1 itself is last. Capacity doubles when the array is
                            // full.
                            if (parents1.length < count1 + 1) {
                                Object[] grown = new Object[Math.max(count1 + 1, parents1.length * 2)];
                                System.arraycopy(parents1, 0, grown, 0, parents1.length);
                                parents1 = grown;
                            }
                            if (count1 != 0) {
                                System.arraycopy(parents1, 0, parents1, 1, count1);
                            }
                            parents1[0] = n;
                            count1++;
                            n = n.parent();
                        }
                        Object[] parents2 = new ComposeHost[16];
                        int count2 = 0;
                        ComposeHost n2 = node2;
                        while (n2 != null) {
                            if (parents2.length < count2 + 1) {
                                Object[] grown = new Object[Math.max(count2 + 1, parents2.length * 2)];
                                System.arraycopy(parents2, 0, grown, 0, parents2.length);
                                parents2 = grown;
                            }
                            if (count2 != 0) {
                                System.arraycopy(parents2, 0, parents2, 1, count2);
                            }
                            parents2[0] = n2;
                            count2++;
                            n2 = n2.parent();
                        }
                        // Both chains are walked from the root, and the first depth where they
                        // differ decides by the order() of those two nodes. commonIdx is the last
                        // index of the shorter chain, e.g. chains of 3 and 5 nodes give 2.
                        int commonIdx = Math.min(count1 - 1, count2 - 1);
                        if (commonIdx >= 0) {
                            int index = 0;
                            while (true) {
                                if (CompareUtil.equal(parents1[index], parents2[index])) {
                                    if (index != commonIdx) {
                                        index++;
                                    } else {
                                        break;
                                    }
                                } else {
                                    return CompareUtil.compare(((ComposeHost) parents1[index]).order(),
                                            ((ComposeHost) parents2[index]).order());
                                }
                            }
                        }
                        // Reached when every node matches up to the shorter depth, meaning one
                        // node is an ancestor of the other, or when a chain is empty. The return 0
                        // only runs if this call returns.
                        Preconditions.requireState("Could not find a common ancestor between the two FocusModifiers.");
                        return 0;
                    }
                } else if (CollectionUtils.isAttached(left)) {
                    return -1;
                } else if (CollectionUtils.isAttached(right)) {
                    return 1;
                }
                return 0;
            }
            case 2: {
                Bounded left = (Bounded) a1;
                Bounded right = (Bounded) a2;
                FloatRect bounds1 = left.getBounds();
                FloatRect bounds2 = right.getBounds();
                // Ascending by left, then top, bottom and right. Float.compare puts NaN above
                // every number and -0.0 below 0.0.
                int cmp = Float.compare(bounds1.left, bounds2.left);
                if (cmp != 0) {
                    return cmp;
                }
                int cmp2 = Float.compare(bounds1.top, bounds2.top);
                if (cmp2 != 0) {
                    return cmp2;
                }
                int cmp3 = Float.compare(bounds1.bottom, bounds2.bottom);
                if (cmp3 != 0) {
                    return cmp3;
                }
                return Float.compare(bounds1.right, bounds2.right);
            }
            case 3: {
                ComposeHost left = (ComposeHost) a1;
                ComposeHost right = (ComposeHost) a2;
                // Arguments are reversed, so a higher order sorts first. A hashCode tie still
                // gives 0.
                int cmp = CompareUtil.compare(right.order, left.order);
                return cmp == 0 ? CompareUtil.compare(left.hashCode(), right.hashCode()) : cmp;
            }
            case 4: {
                Bounded left = (Bounded) a1;
                Bounded right = (Bounded) a2;
                FloatRect bounds1 = left.getBounds();
                FloatRect bounds2 = right.getBounds();
                // Mirrors mode 2 for right-to-left order: larger right first, then top and bottom
                // ascending, then larger left.
                int cmp = Float.compare(bounds2.right, bounds1.right);
                if (cmp != 0) {
                    return cmp;
                }
                int cmp2 = Float.compare(bounds1.top, bounds2.top);
                if (cmp2 != 0) {
                    return cmp2;
                }
                int cmp3 = Float.compare(bounds1.bottom, bounds2.bottom);
                return cmp3 != 0 ? cmp3 : Float.compare(bounds2.left, bounds1.left);
            }
            case 5: {
                ContextSnapshot left = (ContextSnapshot) a1;
                ContextSnapshot right = (ContextSnapshot) a2;
                // Ascending by top, then by bottom.
                int cmp = Float.compare(((FloatRect) left.bounds).top, ((FloatRect) right.bounds).top);
                return cmp == 0 ? Float.compare(((FloatRect) left.bounds).bottom, ((FloatRect) right.bounds).bottom) : cmp;
            }
            case 6:
                return LifecycleUtils.compareValues(((SortItem) a1).sortKey, ((SortItem) a2).sortKey);
            case 7:
                return LifecycleUtils.compareValues(((SortItem) a1).sortKey, ((SortItem) a2).sortKey);
            case 8: {
                KeyedValue left = (KeyedValue) a1;
                KeyedValue right = (KeyedValue) a2;
                // Char values are in 0..65535, so the difference cannot overflow.
                return ((Character) left.key).charValue() - ((Character) right.key).charValue();
            }
            case 9: {
                TimedEntry left = (TimedEntry) a1;
                TimedEntry right = (TimedEntry) a2;
                // Explicit comparisons avoid the overflow and truncation that subtracting longs
                // into an int would cause.
                boolean later = left.time > right.time;
                return later ? 1 : left.time < right.time ? -1 : 0;
            }
            case 10: {
                View left = (View) a1;
                View right = (View) a2;
                float leftZ = left.getZ();
                float rightZ = right.getZ();
                // higher elevation first
                if (leftZ > rightZ) {
                    return -1;
                }
                if (leftZ < rightZ) {
                    return 1;
                }
                return 0;
            }
            case 11: {
                ComposeHost left = (ComposeHost) a1;
                ComposeHost right = (ComposeHost) a2;
                int cmp = CompareUtil.compare(left.order, right.order);
                return cmp == 0 ? CompareUtil.compare(left.hashCode(), right.hashCode()) : cmp;
            }
            case 12: {
                RowEntry left = (RowEntry) a1;
                RowEntry right = (RowEntry) a2;
                // Entries with a recyclerView come first, then flagged ones, then higher position,
                // then lower offset.
                if ((left.recyclerView == null) != (right.recyclerView == null)) {
                    return left.recyclerView != null ? -1 : 1;
                } else if (left.flag != right.flag) {
                    return left.flag ? -1 : 1;
                } else {
                    int cmp = right.position - left.position;
                    if (cmp != 0) {
                        return cmp;
                    }
                    int cmp2 = left.offset - right.offset;
                    if (cmp2 != 0) {
                        return cmp2;
                    }
                    return 0;
                }
            }
            case 13:
                return ((Comparable) a1).compareTo((Comparable) a2);
            case 14:
                return ((SortableItem) a1).order - ((SortableItem) a2).order;
            case 15:
                // Ascending by top edge.
                return ((View) a1).getTop() - ((View) a2).getTop();
            default: {
                KeyedValue left = (KeyedValue) a1;
                KeyedValue right = (KeyedValue) a2;
                // Handles every mode not matched above, including negative values and values above
                // 15.
                return ((Integer) left.key).intValue() - ((Integer) right.key).intValue();
            }
        }
    }
}
