/*
 * One Function3 whose kind byte chooses among unrelated three-argument lambdas. They cover
 * building a select callback, forwarding an error, building a Compose modifier, pushing a track
 * map to the native engine, rendering a header, launching a stats send, releasing a gate,
 * cancelling a task, laying out a measured child with a center line, and drawing vertical marks.
 * Each lambda reads its captured object from state and its inputs from the three arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class LambdaDispatcher implements Function3 {
   /**
    * Captured object for the lambda; each kind casts it to its own type, so it must hold that type
    * before invoke is called.
    */
   public Object state;
   /**
    * Fixed at construction; any value outside 0 to 8 runs the mark-drawing default case.
    */
   public final byte kind;

   public LambdaDispatcher(byte kind) {
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second, Object third) {
      byte kind = this.kind;
      boolean flag = false;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            // Packs the select instance, the third argument and the captured channel into a new
            // ScopeCallback.
            BufferedChannel scope = (BufferedChannel)this.state;
            SelectInstance source = (SelectInstance)first;
            ScopeCallback callback = new ScopeCallback((byte)1);
            callback.handler = third;
            callback.scope = scope;
            callback.source = source;
            // The store-store fence keeps the callback's field writes from being reordered after
            // the reference is handed out.
            VarHandle.storeStoreFence();
            return callback;
         }
         case 1: {
            DispatchLambda2 dispatcher = (DispatchLambda2)this.state;
            Throwable error = (Throwable)first;
            CoroutineContext continuation = (CoroutineContext)third;
            // Only the error reaches the captured dispatcher; the other two arguments are cast but
            // not passed on.
            dispatcher.dispatch(error);
            return unit;
         }
         case 2: {
            Function0 action = (Function0)this.state;
            Chainable modifier = (Chainable)first;
            Composer composer = (Composer)second;
            ((Integer)third).getClass();
            composer.startReplaceGroup(-756081143);
            LocalValue local = (LocalValue)composer.consume(LocalProviderKey.INSTANCE);
            SuspendingCollector collector;
            // With a provided local value no collector is built; otherwise a collector is
            // remembered in the composer slot, created only while that slot is still empty, so
            // later recompositions reuse the same one.
            if (local != null) {
               composer.startReplaceGroup(-1604682242);
               composer.endReplaceGroup();
               collector = null;
            } else {
               composer.startReplaceGroup(-1604549624);
               Object slot = composer.rememberedValue();
               if (slot == Composer.Companion.getEmpty()) {
                  slot = ScopeKt.createState();
                  composer.updateRememberedValue(slot);
               }

               collector = (SuspendingCollector)slot;
               composer.endReplaceGroup();
            }

            // The optional collector, the local value and the captured action go into build, and
            // its result is returned as the modifier.
            Chainable built = Decoder.build(EmptyDrawer.INSTANCE, collector, local, true, null, action);
            composer.endReplaceGroup();
            return built;
         }
         case 3: {
            AutomixManager manager = (AutomixManager)this.state;
            int sourceId = (Integer)first;
            int targetId = (Integer)second;
            TrackMap request = (TrackMap)third;
            request.getClass();
            // Sends the request for sourceId to targetId to the native engine, after turning each
            // request list into a primitive array.
            long engineHandle = manager.engineHandle;
            double startBeat = request.startBeat;
            double endBeat = request.endBeat;
            int count = request.count;
            ArrayConverters converters = TrackMap.Companion;
            List tempos = request.tempos;
            converters.getClass();
            float[] tempoArray = ArrayConverters.toFloatArray(tempos);
            float[] energyArray = ArrayConverters.toFloatArray(request.energies);
            float[] keyArray = ArrayConverters.toFloatArray(request.keys);
            float[] loudnessArray = ArrayConverters.toFloatArray(request.loudness);
            float[] speedArray = ArrayConverters.toFloatArray(request.speeds);
            byte[] optionArray = ArrayConverters.toByteArray(5, request.options);
            byte[] hashArray = ArrayConverters.toByteArray(1, request.hashes);
            // size is the request count and also the row width of the grid array, so every grid
            // list must hold at least count values or get throws.
            int size = request.count;
            GridMap grid = request.grid;
            byte[] gridArray;
            if (grid != null) {
               // One row of flags per grid list, set where the value is non-zero.
               gridArray = new byte[size * 4];
               Iterator iterator = CollectionsKt.listOf(new List[]{grid.first, grid.second, grid.third, grid.fourth}).iterator();
               int row = 0;

               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextRow = row + 1;
                  if (row < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  List values = (List)item;

                  // Row r, column c lands at index r*size+c: with count 8, a non-zero value at
                  // column 5 of the third list sets index 21, while zeros leave their flag at 0.
                  for(int column = 0; column < size; ++column) {
                     if (((Number)values.get(column)).intValue() != 0) {
                        gridArray[row * size + column] = 1;
                     }
                  }

                  row = nextRow;
               }
            } else {
               gridArray = null;
            }

            // Without a grid, the native call receives null in place of the flag array.
            NativeEngine.automixSetMap(engineHandle, sourceId, targetId, startBeat, endBeat, count, tempoArray, energyArray, keyArray, loudnessArray, speedArray, optionArray, hashArray, gridArray);
            return unit;
         }
         case 4: {
            SetHandoverController controller = (SetHandoverController)this.state;
            RowScope row = (RowScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            row.getClass();
            // The header is rendered only when the composer reports that the group must run;
            // otherwise the composer skips to the group end and keeps its earlier output.
            if (composer.shouldExecute((changed & 17) != 16 ? true : flag, changed & 1)) {
               ComposeUtils.renderHeader(controller, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            StatsReporter reporter = (StatsReporter)this.state;
            int code = (Integer)first;
            ((Integer)second).getClass();
            String text = (String)third;
            text.getClass();
            // Launches the send in the reporter's scope and context with the code and text; the
            // second argument is only checked for null.
            BuildersKt.launch(reporter.scope, reporter.context, CoroutineStart.DEFAULT, new StatsSendBlock(code, text, reporter, 0, null));
            return unit;
         }
         case 6: {
            Gate gate = (Gate)this.state;
            Throwable error = (Throwable)first;
            Unit value = (Unit)second;
            CoroutineContext continuation = (CoroutineContext)third;
            // The gate's updater slot is cleared before release is called.
            Gate.UPDATER.set(gate, null);
            gate.release(null);
            return unit;
         }
         case 7: {
            TaskHolder holder = (TaskHolder)this.state;
            Throwable error = (Throwable)first;
            Unit value = (Unit)second;
            CoroutineContext continuation = (CoroutineContext)third;
            // Cancels the holder's task; the three arguments are only cast.
            holder.cancel();
            return unit;
         }
         case 8: {
            SliderState slider = (SliderState)this.state;
            LayoutMeasureScope scope = (LayoutMeasureScope)first;
            // Measures the child with the incoming constraints, and the child's own size later
            // becomes the layout size.
            Placeable placeable = ((Measurable)second).measure(((Constraints)third).value);
            // If the Dp check reports unspecified, the center offset is half the width for
            // vertical orientation and half the height otherwise, so a vertical child 40 px wide
            // gives 20; else the Dp is rounded to pixels.
            int offset = Dp.isUnspecified(Float.NaN, Float.NaN) ? (slider.orientation == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2) : scope.roundToPx(Float.NaN);
            int width = placeable.width;
            int height = placeable.height;
            // The offset is published as the center alignment line of this layout.
            Map lines = Collections.singletonMap(AlignmentLines.center, offset);
            lines.getClass();
            // The placement block carries the measured placeable, and the fence publishes that
            // field before layout receives the block.
            PlacementBlock block = new PlacementBlock((byte)6);
            block.placeable = placeable;
            VarHandle.storeStoreFence();
            return scope.layout(width, height, lines, block);
         }
         default: {
            // Each mark is a triple of a position given as a fraction of the width, a highlighted
            // flag and a selected flag.
            List marks = (List)this.state;
            DrawScope drawer = (DrawScope)first;
            float top = (Float)second;
            float bottom = (Float)third;
            drawer.getClass();

            for(CloneData mark : (List<CloneData>)marks) {
               float position = ((Number)mark.first).floatValue();
               boolean highlighted = (Boolean)mark.second;
               boolean selected = (Boolean)mark.third;
               // The width is read from the upper 32 bits of the packed size: width 300 and
               // position 0.5 give x 150, while position 1.2 gives 360 and fails the bounds check,
               // so nothing is drawn.
               float x = Float.intBitsToFloat((int)(drawer.packedSize() >> 32)) * position;
               if (0.0F <= x && x <= Float.intBitsToFloat((int)(drawer.packedSize() >> 32))) {
                  // Selected marks use alpha 0.55, highlighted 0.35 and others 0.2; each endpoint
                  // packs x into the high 32 bits and the masked y bits into the low 32, giving a
                  // 1-wide vertical line from top to bottom.
                  DrawScope.drawLine(drawer, Color.withAlpha(selected ? 0.55F : (highlighted ? 0.35F : 0.2F), Palette.foreground),
                          (long)Float.floatToRawIntBits(x) << 32
                          | Float.floatToRawIntBits(top) & 4294967295L,
                          (long)Float.floatToRawIntBits(x) << 32
                          | Float.floatToRawIntBits(bottom) & 4294967295L, 1.0F, 0, 496);
               }
            }

            return unit;
         }
      }
   }
}
