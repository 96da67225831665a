/*
 * Base for layout nodes that store a requested size packed into a long, with width in the high 32
 * bits and height in the low 32. Changing the size or the constraints triggers recalculate only
 * when the new value differs. recalculate clamps the size into the constraints and works out a
 * centring offset.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class SizeConstraintNode
{
   public long packedSize;
   public long constraints;
   public long offset;
   /**
    * width and height hold the clamped size, whereas getWidth and getHeight decode the raw
    * requested size.
    */
   public int width;
   public int height;

   public SizeConstraintNode() {
      this.packedSize = 0L;
      this.constraints = LayoutDefaults.DEFAULT_CONSTRAINTS;
      this.offset = 0L;
   }

   public abstract int alignmentPosition(AlignmentKey alignmentKey);

   public int getWidth() {
      // For a packed size of (100 << 32) | 50, this returns 100 and getHeight returns 50.
      return (int)(this.packedSize >> 32);
   }

   public int getHeight() {
      return (int) (this.packedSize & 0xFFFFFFFFL);
   }

   // Clamps the packed size into the constraints and centres it within the clamped size
   public final void recalculate() {
      this.width = MathUtils.coerceIn((int)(this.packedSize >> 32), ConstraintBits.minWidth(this.constraints), ConstraintBits.maxWidth(this.constraints));
      this.height = MathUtils.coerceIn((int)(this.packedSize & 0xFFFFFFFFL), ConstraintBits.minHeight(this.constraints), ConstraintBits.maxHeight(this.constraints));
      // Example: a 100x50 request with minimum width 120 and maximum height 40 gives 120x40, offx
      // (120-100)/2 = 10 and offy (40-50)/2 = -5.
      final int offx = (this.width - (int)(this.packedSize >> 32)) / 2;
      final int offy = (this.height - (int)(this.packedSize & 0xFFFFFFFFL)) / 2;
      // Masking offy keeps a negative y offset, such as -5, from overwriting the x offset in the
      // high half.
      this.offset = ((long)offx << 32 | ((long)offy & 0xFFFFFFFFL));
   }

   public final void setPackedSize(final long packedSize) {
      // Equal sizes skip recalculation, so repeated calls with the same value do no work.
      if (!DisplayCheck.isEqual(this.packedSize, packedSize)) {
         this.packedSize = packedSize;
         this.recalculate();
      }
   }

   public final void setConstraints(final long constraints) {
      if (!ConstraintBits.isEqual(this.constraints, constraints)) {
         this.constraints = constraints;
         this.recalculate();
      }
   }

   public abstract void layout(final long p0, final float p1, final Function1 p2);

   public abstract Object getContent();
}
