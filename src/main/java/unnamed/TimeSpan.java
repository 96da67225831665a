/*
 * Immutable span with a start, an end and an overflow flag. merge takes starts combined by
 * FloatBits.combine, the later end, and overflow if either span has it.
 */
package unnamed;

public final class TimeSpan
{
   public final long start;
   public final long end;
   public final boolean hasOverflow;
   
   public TimeSpan(final long start, final long end, final boolean hasOverflow) {
      this.start = start;
      this.end = end;
      this.hasOverflow = hasOverflow;
   }
   
   public final TimeSpan merge(final TimeSpan timeSpan) {
      return new TimeSpan(FloatBits.combine(this.start, timeSpan.start), Math.max(this.end, timeSpan.end), this.hasOverflow || timeSpan.hasOverflow);
   }
}
