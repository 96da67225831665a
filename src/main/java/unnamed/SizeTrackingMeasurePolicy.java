/*
 * Measure policy that measures every child with the incoming constraints, sizes itself to the
 * largest child width and the largest child height, and publishes that size into a shared state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

public final class SizeTrackingMeasurePolicy implements MeasurePolicy {
   public SizeHolder sizeState;
   public boolean sizeChanged;

   @Override
   public final LayoutMeasureResult measure(LayoutMeasureScope scope, List measurables, long constraints) {
      MutableState state = this.sizeState.state;
      // With no children the loop does nothing and the layout measures 0 by 0.
      ArrayList placeables = new ArrayList(measurables.size());
      int count = measurables.size();
      int width = 0;
      int height = 0;

      for(int index = 0; index < count; ++index) {
         Placeable placeable = ((Measurable)measurables.get(index)).measure(constraints);
         width = Math.max(width, placeable.width);
         height = Math.max(height, placeable.height);
         placeables.add(placeable);
      }

      // A lookahead pass always writes the size and sets sizeChanged; after that, main passes stop
      // writing it, while before any lookahead main passes write it too.
      if (scope.isLookahead()) {
         this.sizeChanged = true;
         // Width goes in the high 32 bits and height in the low, e.g. 100 by 40 packs to (100 <<
         // 32) | 40.
         state.setValue(DisplayCheck.fromPacked(height & 4294967295L | (long)width << 32));
      } else if (!this.sizeChanged) {
         state.setValue(DisplayCheck.fromPacked(height & 4294967295L | (long)width << 32));
      }

      MultiCaseAction placement = new MultiCaseAction(placeables, (byte)0);
      return scope.measure(width, height, EmptyMap.INSTANCE, placement);
   }
}
