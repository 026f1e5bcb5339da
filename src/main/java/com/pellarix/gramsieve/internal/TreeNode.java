package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the semantics tree: its key, its configuration and its children.
 */
public class TreeNode {
    public final int key;
    public final ListSource source;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode(int key, ListSource source) {
        this.key = key;
        this.source = source;
    }

    /**
     * All nodes below node, depth first, at most depth levels down.
     */
    public static List<TreeNode> collectDescendants(int depth, TreeNode node) {
        List<TreeNode> out = new ArrayList<>();
        if (depth > 0) {
            for (TreeNode child : node.children) {
                out.add(child);
                out.addAll(collectDescendants(depth - 1, child));
            }
        }
        return out;
    }
}
