/*
 * Lays out a slider from two children found by role. The thumb is measured first with the incoming
 * constraints, then the track with constraints offset by the thumb's extent along the slider axis.
 * The layout adds the two sizes along the axis and takes the larger across it. The track is offset
 * by half the thumb, and the thumb offset is the state's fraction of the track length. The offsets
 * go to measureScope.measure in a CopyRegionFunction, and a missing thumb or track fails with an
 * error.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SliderMeasurePolicy implements MeasurePolicy {

  public SliderState state;

  @Override
  public final LayoutMeasureResult measure(LayoutMeasureScope measureScope, List measurableList, long constraints) {
    List<Measurable> measurables;
    int i;

    SliderState state = this.state;
    float[] snapPoints = state.snapPoints;
    Orientation orientation = state.orientation;
    measurables = measurableList;
    // The outer loop finds the first child with role THUMB; only then is the track searched for.
    for (i = 0; i < measurables.size(); i++) {
      Measurable measurable = measurables.get(i);
      Object role = ComposeRuntime.getRole(measurable);
      if (role == SliderPart.THUMB) {
        Placeable placeable = measurable.measure(constraints);
        measurables = measurableList;
        for (int j = 0; j < measurables.size(); j++) {
          Measurable measure2 = measurables.get(j);
          Object role2 = ComposeRuntime.getRole(measure2);
          if (role2 == SliderPart.TRACK) {
            Placeable placeable2;
            Orientation orientation2 = Orientation.Vertical;
            if (orientation == orientation2) {
              // A vertical slider offsets the track constraints by minus the thumb height, and
              // otherwise by minus the thumb width.
              long trackConstraints = ConstraintsRepository.offset(0, -placeable.height, 1, constraints);
              placeable2 = measure2.measure(Constraints.copy(trackConstraints, 0, 0, 0, 0, 14));
            } else {
              long trackConstraints2 = ConstraintsRepository.offset(-placeable.width, 0, 2, constraints);
              placeable2 = measure2.measure(Constraints.copy(trackConstraints2, 0, 0, 0, 0, 11));
            }
            IntHolder intHolder = new IntHolder();
            float fraction = state.getFraction();
            Float localFloat;
            snapPoints.getClass();
            localFloat = snapPoints.length == 0 ? (Float) (Object) null : Float.valueOf(snapPoints[0]);
            boolean b = !Objects2.equals(fraction, localFloat);
            if (b) {
              Objects2.equals(fraction, ArrayUtil.last(snapPoints));
            }

            int height;
            int width;
            int left2;
            int top2;
            int left;
            placeable2.measureWidth(IntrinsicSize.MAX);

            if (orientation == orientation2) {
              // Vertical example: a 20 by 20 thumb and a 4 by 200 track at fraction 0.25 give a 20
              // by 220 layout. The track offsets are 8 across and 10 down, and the thumb offsets
              // are 0 across and 50 down.
              width = Math.max(placeable2.width, placeable.width);
              height = placeable.height + placeable2.height;
              left2 = (width - placeable2.width) / 2;
              top2 = placeable.height / 2;
              left = (width - placeable.width) / 2;
              intHolder.value = ComposeUtils.roundFloatToInt(placeable2.height * fraction);
            } else {
              // Horizontal example: a 20 by 20 thumb and a 200 by 4 track at fraction 0.5 give a
              // 220 by 20 layout. The track sits 10 across and 8 down, and the thumb 100 across
              // and 0 down.
              width = placeable.width + placeable2.width;
              height = Math.max(placeable2.height, placeable.height);
              left2 = placeable.width / 2;
              top2 = (height - placeable2.height) / 2;
              left = ComposeUtils.roundFloatToInt(Float.valueOf((float) placeable2.width).floatValue() * fraction);
              intHolder.value = (height - placeable.height) / 2;
            }
            state.trackStart.set(width);
            state.trackEnd.set(height);

            CopyRegionFunction closeHandle = new CopyRegionFunction();
            closeHandle.fromBuffer = placeable2;
            closeHandle.fromY = top2;
            closeHandle.fromX = left2;
            closeHandle.toBuffer = placeable;
            closeHandle.toX = left;
            closeHandle.toRect = intHolder;
            VarHandle.storeStoreFence();
            return measureScope.measure(width, height, EmptyMap.INSTANCE, closeHandle);
          }
        }
        Checks.fail("Collection contains no element matching the predicate.");
        throw new IllegalStateError();
      }
    }
    Checks.fail("Collection contains no element matching the predicate.");
    throw new IllegalStateError();
  }
}
