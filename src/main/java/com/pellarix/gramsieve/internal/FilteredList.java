/*
 * Snapshots a tree node's source and the keys of those descendants, from collectDescendants with
 * argument 4, that the int filter accepts, kept in descendant order.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;
import java.util.function.IntPredicate;

public final class FilteredList {
    
    public final ListSource source;
    public final ItemList items;
    
    public FilteredList(final TreeNode treeNode, final IntPredicate filter) {
        this.source = treeNode.source;
        // The full descendant count is used as the capacity, an upper bound on the kept keys;
        // collectDescendants runs a second time below for the walk itself.
        this.items = new ItemList(TreeNode.collectDescendants(4, treeNode).size());

        // 获取所有后代节点
        final List<TreeNode> descendants = TreeNode.collectDescendants(4, treeNode);
        // 遍历所有后代，过滤并添加
        for (int i = 0, size = descendants.size(); i < size; i++) {
             TreeNode node = descendants.get(i);
            if (filter.test(node.key))
            {
                this.items.add(node.key);
            }
        }

    }
}
