/*
 * Draw callback whose opcode, fixed at construction, picks one of two drawings on the DrawScope it
 * receives, using the offset and source fields set afterwards.
 */
package unnamed;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawFunction implements Function1 {
   public final byte opcode;
   public long offset;
   public Object source;

   public DrawFunction(final byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object invoke(Object obj) {
      byte op = this.opcode;
      Unit unit = Unit.INSTANCE;
      switch (op) {
         case 0:
            // The flow's current number is clamped into 0..1, so 1.4 draws as 1.0 and -0.2 as 0.0.
            DrawScope.drawRect((DrawScope) obj, this.offset, 0L, 0L, RangesKt.coerceIn(((Number) ((FlowHolder) this.source).getValue()).floatValue(), 0.0F, 1.0F), null, 118);
            break;
         default:
            long offset = this.offset;
            PairMatcher matcher = (PairMatcher) this.source;
            DrawScope drawScope = (DrawScope) obj;
            RenderNode.drawRoundOverlay(drawScope, offset, matcher.leftFlag.current());
      }

      return unit;
   }
}
