/*
 * Pointer input handler that runs drag detection with start, move, stop and cancel callbacks, all
 * sharing the same MutableValue holders copied from this handler's fields. Each callback object is
 * filled in and fenced, then bundled into a DragBody passed to NodeUtils.detectDrags, which may
 * suspend for the gesture. The static resetAndUpdate clears the start flag and pointer, feeds the
 * current time in microseconds to the clock, folds any pending drag offset into a release fraction
 * clamped to 0..1, clears the drag offset, and reports the fraction to a listener held in
 * animationState.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

public final class DragGestureHandler implements PointerInputEventHandler {

   public MutableValue startFlag;
   public MutableValue offsetFlag;
   public MutableValue dragState;
   public MutableValue pointerState;
   public MutableValue releaseState;
   public ClockSource velocityTracker;
   public int lastPosition;
   public MutableValue flingState;
   public MutableValue animationState;
   public boolean isActive;

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      boolean active = this.isActive;
      MutableValue start = this.startFlag;
      MutableValue offset = this.offsetFlag;
      MutableValue drag = this.dragState;
      MutableValue pointer = this.pointerState;
      MutableValue release = this.releaseState;
      // The start callback gets the active flag and scope plus the start, offset, drag, pointer
      // and release holders.
      DragStartHandler onStart = new DragStartHandler((byte)0);
      onStart.isActive = active;
      onStart.scope = scope;
      onStart.startFlag = start;
      onStart.offsetFlag = offset;
      onStart.dragState = drag;
      onStart.pointerState = pointer;
      onStart.releaseState = release;
      // The fence orders the field writes above before the callback object is handed on, so
      // readers see them filled in.
      VarHandle.storeStoreFence();
      ClockSource clock = this.velocityTracker;
      int position = this.lastPosition;
      MutableValue fling = this.flingState;
      MutableValue animation = this.animationState;
      DragStopHandler onStop = new DragStopHandler((byte)0);
      onStop.startFlag = start;
      onStop.pointerState = pointer;
      onStop.velocityTracker = clock;
      onStop.dragState = drag;
      onStop.lastPosition = position;
      onStop.flingState = fling;
      onStop.releaseState = release;
      onStop.animationState = animation;
      VarHandle.storeStoreFence();
      // Cancel uses the same class and state holders as stop, distinguished only by the
      // constructor byte 1 instead of 0.
      DragStopHandler onCancel = new DragStopHandler((byte)1);
      onCancel.startFlag = start;
      onCancel.pointerState = pointer;
      onCancel.velocityTracker = clock;
      onCancel.dragState = drag;
      onCancel.lastPosition = position;
      onCancel.flingState = fling;
      onCancel.releaseState = release;
      onCancel.animationState = animation;
      VarHandle.storeStoreFence();
      DragMoveHandler onMove = new DragMoveHandler((byte)0);
      onMove.isActive = active;
      onMove.scope = scope;
      onMove.dragState = drag;
      onMove.offsetFlag = offset;
      onMove.pointerState = pointer;
      onMove.releaseState = release;
      VarHandle.storeStoreFence();
      float threshold = DragConstants.DEFAULT_THRESHOLD;
      Object result = NodeUtils.detectDrags(scope, new DragBody(onStart, onMove, onStop, onCancel, null), continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit = Unit.INSTANCE;
      // If detectDrags suspends, the suspended marker is returned so the coroutine resumes later;
      // otherwise Unit is returned whatever value it produced.
      if (result != suspended) {
         result = unit;
      }

      if (result == suspended) {
         return result;
      }

      return unit;
   }

   public static final void resetAndUpdate(MutableValue startFlag, MutableValue pointerState, ClockSource clock, MutableValue dragState, int position, MutableValue flingState, MutableValue releaseState, MutableValue animationState) {
      startFlag.setValue(Boolean.FALSE);
      pointerState.setValue(null);
      // nanoTime divided by 1000 gives microseconds, e.g. 5,000,000 ns becomes 5,000.
      clock.update(System.nanoTime() / 1000L);
      Number offset = (Float)dragState.getValue();
      // A null drag offset leaves the release fraction at its previous value.
      if (offset != null) {
         float dragOffset = offset.floatValue();
         // The fling offset at position plus the drag offset is clamped into 0..1, e.g. 0.9 + 0.3
         // = 1.2 becomes 1.0.
         releaseState.setValue(MathUtils.clamp(DpSizeConverter.offsetAt(position, flingState) + dragOffset, 0.0F, 1.0F));
      }

      // Cleared after use so a later call does not add the same drag offset again.
      dragState.setValue(null);
      Number fraction = (Float)releaseState.getValue();
      if (fraction != null) {
         float releaseFraction = fraction.floatValue();
         // The listener receives the fraction and true; with no fraction or no listener nothing is
         // reported.
         Function2 listener = (Function2)animationState.getValue();
         if (listener != null) {
            listener.invoke(releaseFraction, Boolean.TRUE);
         }
      }
   }
}
