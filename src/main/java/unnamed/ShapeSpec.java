/*
 * Mutable holder for a shape's start, end, style, width and closed flag.
 */
package unnamed;

public final class ShapeSpec {
   public Counter end;
   public boolean closed;
   public Counter start;
   public ShapeStyle style;
   public float width;

   public ShapeSpec() {
   }
}
