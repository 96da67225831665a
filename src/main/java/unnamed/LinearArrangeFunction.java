/*
 * Draws a one-thumb slider track on the DrawScope passed in: the segment beyond the thumb in
 * startA, an optional stop indicator through painter, the segment from the origin to the thumb in
 * startB, and one tick per snap point through slots in endA or endB. Geometry comes from the
 * fields plus the state's orientation, fraction, snap points and thumb sizes. Sizes and offsets
 * are packed longs with the x or width float bits in the high 32 bits and y or height in the low
 * 32. Horizontal tracks in right-to-left layout are measured from the right edge.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class LinearArrangeFunction implements Function1 {
   public SliderState state;
   /**
    * Read as the gap in Dp on each side of the thumb; zero or less disables both gaps.
    */
   public float offsetX;
   public float offsetY;
   public Function3 slots;
   /**
    * Optional; when set it receives the stop position, and the last tick is then not drawn.
    */
   public Function2 painter;
   /**
    * Passed to drawTrackPath for the segment past the thumb; startB colors the segment before it.
    */
   public long startA;
   public long startB;
   /**
    * Tick colors: endB for ticks within 0..activeTrackEnd, endA for the rest.
    */
   public long endA;
   public long endB;

   @Override
   public final Object invoke(Object obj) {
      SliderState state = this.state;
      long startA = this.startA;
      long startB = this.startB;
      long endA = this.endA;
      long endB = this.endB;
      float gapSize = this.offsetX;
      float insideCornerSize = this.offsetY;
      Function2 painter = this.painter;
      Function3 slots = this.slots;
      DrawScope drawScope = (DrawScope) obj;
      float halfThicknessPx;
      // This branch takes half the thickness from the cross-axis size, width when vertical and
      // height when horizontal, so a 400x8 horizontal area gives 4 px.
      if (Dp.equalsImpl(Float.NaN, Float.NaN)) {
         float crossSize;
         if (state.orientation == Orientation.Vertical) {
            crossSize = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
         } else {
            crossSize = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
         }

         halfThicknessPx = crossSize / 2.0F;
      } else {
         halfThicknessPx = drawScope.toPx(Float.NaN);
      }

      ProgressComponents components = ProgressComponents.INSTANCE;
      float[] snapPoints = state.snapPoints;
      float fraction = state.getFraction();
      float startThumbWidth = drawScope.toDp(0);
      float startThumbHeight = drawScope.toDp(0);
      float endThumbWidth = drawScope.toDp(state.startThumb.getIntValue());
      float endThumbHeight = drawScope.toDp(state.endThumb.getIntValue());
      // cornerPx below is this same half thickness after the trip to Dp and back, so track ends
      // are fully round.
      float cornerSize = drawScope.toDp(halfThicknessPx);
      Orientation orientation = state.orientation;
      boolean vertical = orientation == Orientation.Vertical;
      boolean rtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
      // Horizontal tracks are mirrored in right-to-left layouts
      boolean mirrored = rtl && !vertical;
      float cornerPx = drawScope.toPx(cornerSize);
      long lengthBits;
      // Track length is the main-axis size: height when vertical, width when horizontal.
      if (vertical) {
         lengthBits = drawScope.getSize() & 0xffffffffL;
      } else {
         lengthBits = drawScope.getSize() >> 32;
      }

      float trackLength = Float.intBitsToFloat((int) lengthBits);
      // startOnTick holds when 0 is the first or last snap point, endOnTick when the fraction is;
      // an empty array compares against null, so both are false.
      boolean startOnTick = Intrinsics.areEqual(0.0F, snapPoints.length == 0 ? null : Float.valueOf(snapPoints[0]))
            || Intrinsics.areEqual(0.0F, ArraysKt.lastOrNull(snapPoints));
      boolean endOnTick = Intrinsics.areEqual(fraction, snapPoints.length != 0 ? Float.valueOf(snapPoints[0]) : null)
            || Intrinsics.areEqual(fraction, ArraysKt.lastOrNull(snapPoints));
      float activeEnd;
      // With no snap points or the thumb on an end tick, activeEnd scales the full length;
      // otherwise it is inset by cornerPx at each end to match the tick positions. For length 200,
      // cornerPx 4 and fraction 0.25: 200 * 0.25 = 50 versus 192 * 0.25 + 4 = 52.
      if (snapPoints.length == 0 || endOnTick) {
         activeEnd = (trackLength - 0.0F) * fraction + 0.0F;
      } else {
         activeEnd = (trackLength - 0.0F - cornerPx * 2.0F) * fraction + 0.0F + cornerPx;
      }

      // activeStart is 0 or cornerPx by the same rule, with the fraction fixed at 0.
      float activeStart = snapPoints.length == 0 || startOnTick ? (trackLength - 0.0F) * 0.0F + 0.0F
            : (trackLength - 0.0F - cornerPx * 2.0F) * 0.0F + 0.0F + cornerPx;
      float insideCornerPx = drawScope.toPx(insideCornerSize);
      float startGap;
      float endGap;
      // With a positive gap, each side's gap is the gap plus half its thumb's main-axis extent;
      // the start thumb sizes are zero, so startGap is just the gap. A 6 px gap and a 20 px end
      // thumb give endGap 6 + 10 = 16.
      if (Dp.compareToImpl(gapSize, 0.0F) > 0) {
         float halfThumb;
         float gapPx;
         if (vertical) {
            startGap = drawScope.toPx(startThumbHeight) / 2.0F + drawScope.toPx(gapSize);
            halfThumb = drawScope.toPx(endThumbHeight) / 2.0F;
            gapPx = drawScope.toPx(gapSize);
         } else {
            startGap = drawScope.toPx(startThumbWidth) / 2.0F + drawScope.toPx(gapSize);
            halfThumb = drawScope.toPx(endThumbWidth) / 2.0F;
            gapPx = drawScope.toPx(gapSize);
         }

         endGap = gapPx + halfThumb;
      } else {
         startGap = 0.0F;
         endGap = 0.0F;
      }

      long center = drawScope.getCenter();
      float centerPos = Float.intBitsToFloat((int) (vertical ? center & 0xffffffffL : center >> 32));
      // The far segment is drawn only when activeEnd stays below length - endGap - cornerPx, e.g.
      // below 180 for length 200, endGap 16 and cornerPx 4.
      if (activeEnd < trackLength - endGap - cornerPx) {
         // When mirrored the track's outer end is on the left, so the round cornerPx moves to the
         // start side and insideCornerPx to the end.
         float startCorner = mirrored ? cornerPx : insideCornerPx;
         float endCorner = mirrored ? insideCornerPx : cornerPx;
         float inactiveStart = activeEnd + endGap;
         float inactiveLength = trackLength - inactiveStart;
         long leftBits;
         int topBits;
         // In RTL the segment starts at the left edge with width total width - inactiveStart;
         // otherwise it begins inactiveStart along the main axis.
         if (vertical) {
            leftBits = Float.floatToRawIntBits(0.0F);
            topBits = Float.floatToRawIntBits(inactiveStart);
         } else if (rtl) {
            leftBits = Float.floatToRawIntBits(0.0F);
            topBits = Float.floatToRawIntBits(0.0F);
         } else {
            leftBits = Float.floatToRawIntBits(inactiveStart);
            topBits = Float.floatToRawIntBits(0.0F);
         }

         long topLeft = leftBits << 32 | topBits & 0xffffffffL;
         long widthBits;
         int heightBits;
         if (vertical) {
            widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
            heightBits = Float.floatToRawIntBits(inactiveLength);
         } else if (rtl) {
            float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - inactiveStart;
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            widthBits = Float.floatToRawIntBits(width);
            heightBits = Float.floatToRawIntBits(height);
         } else {
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            widthBits = Float.floatToRawIntBits(inactiveLength);
            heightBits = Float.floatToRawIntBits(height);
         }

         // The size argument packs width high and height low, the same layout as the offsets.
         ProgressComponents.drawTrackPath(drawScope, orientation, topLeft, heightBits & 0xffffffffL | widthBits << 32, startA, startCorner, endCorner);
         // The stop position is cornerPx in from the far end on the main axis and centered on the
         // cross axis; in RTL that is x = cornerPx.
         long stopOffset;
         if (vertical) {
            long xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
            int yBits = Float.floatToRawIntBits(trackLength - cornerPx);
            stopOffset = yBits & 0xffffffffL | xBits << 32;
         } else if (rtl) {
            float y = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
            stopOffset = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
         } else {
            float y = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
            long xBits = Float.floatToRawIntBits(trackLength - cornerPx);
            int yBits = Float.floatToRawIntBits(y);
            stopOffset = yBits & 0xffffffffL | xBits << 32;
         }

         if (painter != null) {
            painter.invoke(drawScope, Offset.box(stopOffset));
         }
      }

      // The near segment stops endGap before the thumb; its origin corner is cornerPx and its
      // thumb-side corner insideCornerPx, swapped when mirrored.
      float activeTrackEnd = activeEnd - endGap;
      float activeStartCorner;
      if (!mirrored) {
         activeStartCorner = cornerPx;
      } else {
         activeStartCorner = insideCornerPx;
      }

      float activeEndCorner = mirrored ? cornerPx : insideCornerPx;
      float activeLength;
      if (mirrored) {
         activeLength = activeTrackEnd;
      } else {
         activeLength = activeTrackEnd - 0.0F;
      }

      // It is drawn only when longer than its start corner: with cornerPx 4, an activeTrackEnd of
      // 3 draws nothing.
      if (activeLength > activeStartCorner) {
         long leftBits;
         int topBits;
         if (vertical) {
            leftBits = Float.floatToRawIntBits(0.0F);
            topBits = Float.floatToRawIntBits(0.0F);
         } else if (rtl) {
            // In RTL the segment ends at the right edge: left = width - activeTrackEnd.
            leftBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - activeTrackEnd);
            topBits = Float.floatToRawIntBits(0.0F);
         } else {
            leftBits = Float.floatToRawIntBits(0.0F);
            topBits = Float.floatToRawIntBits(0.0F);
         }

         long topLeft = leftBits << 32 | topBits & 0xffffffffL;
         long widthPart;
         long heightPart;
         if (vertical) {
            widthPart = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32;
            heightPart = Float.floatToRawIntBits(activeLength) & 0xffffffffL;
         } else if (!rtl) {
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            widthPart = (long) Float.floatToRawIntBits(activeLength) << 32;
            heightPart = Float.floatToRawIntBits(height) & 0xffffffffL;
         } else {
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            widthPart = (long) Float.floatToRawIntBits(activeTrackEnd) << 32;
            heightPart = Float.floatToRawIntBits(height) & 0xffffffffL;
         }

         ProgressComponents.drawTrackPath(drawScope, orientation, topLeft, widthPart | heightPart, startB, activeStartCorner, activeEndCorner);
      }

      // Ticks are spread from cornerPx to length - cornerPx, the same inset activeEnd uses when
      // the thumb is not on an end tick.
      float tickStart = 0.0F + cornerPx;
      float tickEnd = trackLength - cornerPx;
      // Positions from 0 to activeTrackEnd inclusive count as active when picking the tick color.
      ClosedFloatingPointRange activeRange = RangesKt.rangeTo(0.0F, activeTrackEnd);
      RangesKt.rangeTo(centerPos - endGap, centerPos + endGap);
      RangesKt.rangeTo(activeStart - startGap, activeStart + startGap);
      ClosedFloatingPointRange endThumbGap = RangesKt.rangeTo(activeEnd - endGap, activeEnd + endGap);
      int index = 0;
      for (float tick : snapPoints) {
         int next = index + 1;
         // The last tick is covered by the stop indicator when one is drawn
         if (painter == null || index != snapPoints.length - 1) {
            float position = MathHelpers.lerp(tickStart, tickEnd, tick);
            // Ticks from activeEnd - endGap to activeEnd + endGap inclusive are not drawn; with
            // activeEnd 100 and endGap 16 that covers 84 to 116.
            if (!endThumbGap.contains(position)) {
               long xBits;
               long yBits;
               if (vertical) {
                  xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
                  yBits = Float.floatToRawIntBits(position);
               } else if (!rtl) {
                  float y = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                  xBits = Float.floatToRawIntBits(position);
                  yBits = Float.floatToRawIntBits(y);
               } else {
                  // In RTL the tick's x is measured from the right edge: width 200 and position 50
                  // give x 150.
                  float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - position;
                  float y = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                  xBits = Float.floatToRawIntBits(x);
                  yBits = Float.floatToRawIntBits(y);
               }

               slots.invoke(drawScope, Offset.box(yBits & 0xffffffffL | xBits << 32), Color.box(activeRange.contains(Float.valueOf(position)) ? endB : endA));
            }
         }

         index = next;
      }

      return Unit.INSTANCE;
   }
}
