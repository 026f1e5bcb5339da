/*
 * Computes one float from the owner's viewport node, picked by phase: the free space along the
 * layout's orientation, or a combined row and column score. Each call reads the node again from
 * owner.viewport.
 */
package com.pellarix.gramsieve.internal;

public final class OffsetCalculator extends qm0 implements wb0 {
   public final int phase;
   public final ScrollerHost owner;

   public OffsetCalculator(ScrollerHost state, int phase) {
      super(0);
      this.phase = phase;
      this.owner = state;
   }

   @Override
   public Object a() {
      switch (this.phase) {
         case 0:
            ViewportNode viewportNode = this.owner.viewport.node;
            // packedSize holds two ints: the low 32 bits are used for a vertical layout and the
            // high 32 bits otherwise. With size 1920, start 100 and end 300, the result is 1920 -
            // 200 = 1720.
            int size = viewportNode.layout().orientation == p71.Vertical ? (int)(viewportNode.layout().packedSize() & 4294967295L) : (int)(viewportNode.layout().packedSize() >> 32);
            ViewportNode edgeNode = this.owner.viewport.node;
            return (float)(size - (-edgeNode.layout().start + edgeNode.layout().end));
         case 1:
            ViewportNode countersNode = this.owner.viewport.node;
            return (float)(((Counter)countersNode.counters.rows).value() * 500 + ((Counter)countersNode.counters.cols).value());
         default:
            ViewportNode currentNode = this.owner.viewport.node;
            int rows = ((Counter)currentNode.counters.rows).value();
            int cols = ((Counter)currentNode.counters.cols).value();
            // Each row weighs 500: rows 3 and cols 7 give 1507, or 1607 when the node is flipped.
            return currentNode.isFlipped() ? rows * 500 + cols + 100.0F : (float)(rows * 500 + cols);
      }
   }
}
