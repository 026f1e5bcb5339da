/*
 * A trie node keyed by integer codepoints, with children held in a SparseArray. insert descends
 * one child per codepoint from sIdx through eIdx inclusive, creating missing nodes, and stores the
 * table at the last node. For example, sIdx 0 and eIdx 2 build a three-node path below this node.
 */
package com.pellarix.gramsieve.internal;

import android.util.SparseArray;

public final class IntTrieNode {

   public IndexTable value;
   public final SparseArray children;

   public IntTrieNode(final int capacity) {
      children = new SparseArray(capacity);
   }

   public final void insert(final IndexTable textReplacement, final int sIdx, final int eIdx) {
      final int key = textReplacement.codepoint(sIdx);
      IntTrieNode node = children == null ? null : (IntTrieNode)children.get(key);
      if (node == null) {
         node = new IntTrieNode(1);
         children.put(textReplacement.codepoint(sIdx), node);
      }

      if (eIdx > sIdx) {
         node.insert(textReplacement, sIdx + 1, eIdx);
      } else {
         node.value = textReplacement;
      }
   }
}
