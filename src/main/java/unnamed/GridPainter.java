/*
 * Draw callback that paints two lanes of 16 cells each, tinting every nonzero cell with the lane's
 * color at an alpha taken from the level data.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridPainter implements Function1 {
   public int offset;
   public int[] pixelData;
   public long rowBits;
   public long colBits;

   @Override
   public final Object invoke(Object value) {
      long firstColor = this.rowBits;
      long secondColor = this.colBits;
      int[] levels = this.pixelData;
      int row = this.offset;
      DrawScope scope = (DrawScope)value;
      scope.getClass();
      // The size packs two float bit patterns, width in the high 32 bits and height in the low, so
      // each cell is width/16 by height/2.
      float cellWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 16.0F;
      float cellHeight = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) / 2.0F;

      for(int lane = 0; lane < 2; ++lane) {
         long color;
         if (lane == 0) {
            color = firstColor;
         } else {
            color = secondColor;
         }

         for(int column = 0; column < 16; ++column) {
            // Levels are laid out lane-major across deckCodes.size() rows of 16; with 3 codes,
            // lane 1, row 2, column 5 reads (3 + 2) * 16 + 5 = 85.
            int level = levels[(DeckScreens.deckCodes.size() * lane + row) * 16 + column];
            // Zero cells are skipped; any other level becomes alpha level/255, e.g. 128 gives
            // about 0.5.
            if (level != 0) {
               long tinted = ColorUtils.withAlpha((float)level / 255.0F, color);
               long topLeft = (long)Float.floatToRawIntBits((float)column * cellWidth) << 32 | Float.floatToRawIntBits((float)lane * cellHeight) & 4294967295L;
               // Each rectangle is drawn half a pixel wider than its cell.
               long widthBits = Float.floatToRawIntBits(cellWidth + 0.5F);
               DrawScope.drawRect(scope, tinted, topLeft, Float.floatToRawIntBits(cellHeight) & 4294967295L | widthBits << 32, 0.0F, null, 120);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
