/*
 * Arrangement that packs children at the start edge, using start offsets for left-to-right layout
 * and end-based offsets within totalSize otherwise.
 */
package unnamed;

public final class StartArrangement implements ArrangementStrategy {
   @Override
   public final void arrange(LayoutMeasureScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] positions) {
      if (direction == LayoutDirection.Ltr) {
         ComposeUtils.arrangeStartOffsets(sizes, positions, false);
      } else {
         ComposeUtils.arrangeEndOffsets(totalSize, sizes, positions, true);
      }
   }

   @Override
   public final String toString() {
      return "Arrangement#Start";
   }
}
