/*
 * Measures one child and, unless scope.p() is true and an earlier measure set initialized, asks
 * source for anchors and a target from the child's size and the constraints, then moves the
 * AnchoredState mapper onto them. onDetach clears initialized so the step runs again.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

public final class ScaledLayoutNode extends ObservableNode implements LayoutMeasurer {
   public boolean initialized;
   public iq1 lastInput;
   public Function2 source;
   public AnchoredState mapper;

   @Override
   public final void onDetach() {
      this.initialized = false;
   }

   @Override
   public final LayoutMeasureResult measure(ge1 scope,
      qf1 measurable,
      long constraints
   ) {
      SizeConstraintNode placeable = measurable.g(constraints);

      if(!scope.p() || !this.initialized) {
         int measuredWidth = placeable.width;
         // Width goes in the high 32 bits, height in the low 32; the mask keeps a negative
         // height's sign bits out of the width half, so 100 by 50 packs as (100 << 32) | 50.
         long packedSize = placeable.height & 0xffffffffL | (long)measuredWidth << 32;
         Pair anchorsAndTarget = (Pair)this.source.d(DisplayCheck.fromPacked(packedSize), a30.a(constraints));
         AnchoredState mapper = this.mapper;
         AnchorSet anchors = (AnchorSet)anchorsAndTarget.getFirst();
         Object target = anchorsAndTarget.getSecond();
         if (!Objects2.areEqual(mapper.getAnchors(), anchors)) {
            ((MutableState)mapper.anchorsHolder).setValue(anchors);
            Gate gate = ((MutexHolder)mapper.lock).mutex;
            // tryAcquire does not wait: with the lock free the mapper snaps to the target now,
            // clearing any stored target when its position is a number; with the lock busy the
            // target is only recorded.
            boolean acquired = gate.tryAcquire();
            if(acquired){
               // Snap to the target's position in the new anchors while holding the lock.
               try{
                  DragScope dragScope = (DragScope)mapper.dragScope;
                  float position = mapper.getAnchors().positionOf(target);
                  if(!Float.isNaN(position)){
                     DragScope.dragTo(dragScope, position);
                     mapper.setTarget(null);
                  }

                  mapper.setCurrent(target);
               } finally{
                  gate.release(null);
               }
            }

            if(!acquired){
               mapper.setTarget(target);
            }
         }
      }

      this.initialized = scope.p() || this.initialized;

      int width = placeable.width;
      int height = placeable.height;
      TaskDispatcher placement = new TaskDispatcher((byte)5);
      placement.state = scope;
      placement.extra = this;
      placement.helper = placeable;
      VarHandle.storeStoreFence();
      return scope.i0(width, height, of0.S, placement);
   }
}
