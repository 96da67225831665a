/*
 * One-argument callback whose behaviour is chosen by kind. Its captured values sit in six loosely
 * typed slots whose meaning depends on that kind. Kind 0 receives a packed offset, marks a started
 * flag and reads a color from a stored action. It then either zeroes a value or stores the color
 * along with a copy scaled by the offset's share of the node width. Any other kind receives a
 * ResultCallback and, when useFallback is set, reports up to three labelled sheet actions chosen
 * from the sheet's current state. Both branches return Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class FlowValueUpdater implements Function1 {
   public final byte kind;
   public boolean useFallback;
   public Object source;
   public Object colorState;
   public Object alphaState;
   public Object scaleState;
   public Object valueState;
   public Object handler;


   public FlowValueUpdater(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         boolean useFallback = this.useFallback;
         TimeSource timeSource = (TimeSource)this.source;
         MutableValue started = (MutableValue)this.colorState;
         MutableValue action = (MutableValue)this.alphaState;
         MutableValue reset = (MutableValue)this.scaleState;
         MutableValue target = (MutableValue)this.valueState;
         MutableValue scaled = (MutableValue)this.handler;
         FloatBits offset = (FloatBits)value;
         started.setValue(Boolean.TRUE);
         // The slot holds a Function0 that is invoked on every call to produce a fresh color.
         ColorValue color = (ColorValue)((Function0)action.getValue()).invoke();
         if(useFallback) {
            reset.setValue(0.0F);
         } else {
            target.setValue(color);
            // the upper 32 bits of both packed values hold the horizontal part
            scaled.setValue(color.scaled(Float.intBitsToFloat((int)(offset.bits >> 32)) / (int)(((MeasuredNode)timeSource).packedSize >> 32)));
         }
         return unit;
      }
      // Every kind other than 0 lands here.
      default: {
         boolean useFallback = this.useFallback;
         SheetHolder holder = (SheetHolder)this.source;
         SheetState state = holder.state;
         String firstLabel = (String)this.colorState;
         String secondLabel = (String)this.alphaState;
         String thirdLabel = (String)this.scaleState;
         Function0 action = (Function0)this.valueState;
         CoroutineScope scope = (CoroutineScope)this.handler;
         ResultCallback callback = (ResultCallback)value;
         if(useFallback) {
            HandlerSupplier supplier = new HandlerSupplier((byte) 1);
            supplier.inner = action;
            // The store-store fence orders the field writes before the object is handed to the
            // callback, so a reader that receives it sees inner already set.
            VarHandle.storeStoreFence();
            PropertyRef[] properties = Specs.properties;
            callback.onResult(SheetEvent.EVENT_A, new LabeledHandler(firstLabel, supplier));
            SheetValue current = (SheetValue)((SnapshotState)state.expanded).getValue();
            SheetValue partial = SheetValue.PartiallyExpanded;
            // EVENT_B is offered only while the sheet is partially expanded. Otherwise EVENT_C is
            // offered only if partial expansion is one of the sheet's known states. When neither
            // holds, only EVENT_A is reported.
            if(current == partial) {
               DispatchTask task = new DispatchTask((byte) 11);
               task.first = holder;
               task.second = scope;
               task.third = holder;
               VarHandle.storeStoreFence();
               callback.onResult(SheetEvent.EVENT_B, new LabeledHandler(secondLabel, task));
            } else if(state.getStates().valueMap.containsKey(partial)) {
               UpdateInstallWorker worker = new UpdateInstallWorker((byte) 3);
               worker.payload = holder;
               worker.sink = scope;
               VarHandle.storeStoreFence();
               callback.onResult(SheetEvent.EVENT_C, new LabeledHandler(thirdLabel, worker));
            }
         }

         return unit;
      }
      }
   }
}
