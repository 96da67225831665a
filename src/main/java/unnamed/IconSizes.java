/*
 * Builds shared rounded shapes at fixed sizes when the class loads, keeping some in named fields
 * and one corner size from CornerFactory as ICON_NONE.
 */
package unnamed;

public abstract class IconSizes {
   public static final RoundedShape ICON_48 = ShapeFactory.rounded(48.0F);
   public static final RoundedShape ICON_28 = ShapeFactory.rounded(28.0F);
   public static final RoundedShape ICON_32 = ShapeFactory.rounded(32.0F);
   public static final RoundedShape ICON_4;
   public static final RoundedShape ICON_16;
   public static final RoundedShape ICON_20;
   public static final RoundedShape ICON_12;
   public static final RoundedShape ICON_8;
   public static final ac0 ICON_NONE;

   static {
      // Java runs the ICON_48, ICON_28 and ICON_32 initializers before this block, then these
      // statements top to bottom.
      ShapeFactory.roundedCorners(28.0F, 28.0F, 0.0F, 0.0F);
      ICON_4 = ShapeFactory.rounded(4.0F);
      ShapeFactory.roundedCorners(4.0F, 4.0F, 0.0F, 0.0F);
      ICON_16 = ShapeFactory.rounded(16.0F);
      ShapeFactory.roundedCorners(0.0F, 16.0F, 16.0F, 0.0F);
      ICON_20 = ShapeFactory.rounded(20.0F);
      ShapeFactory.roundedCorners(16.0F, 0.0F, 0.0F, 16.0F);
      ShapeFactory.roundedCorners(16.0F, 16.0F, 0.0F, 0.0F);
      ICON_12 = ShapeFactory.rounded(12.0F);
      ICON_8 = ShapeFactory.rounded(8.0F);
      CornerFactory.cornerSize(48.0F);
      CornerFactory.cornerSize(28.0F);
      CornerFactory.cornerSize(32.0F);
      CornerFactory.cornerSize(4.0F);
      CornerFactory.cornerSize(16.0F);
      CornerFactory.cornerSize(20.0F);
      CornerFactory.cornerSize(12.0F);
      // ICON_NONE holds the size-zero result of CornerFactory.cornerSize, typed ac0 rather than
      // RoundedShape.
      ICON_NONE = CornerFactory.cornerSize(0.0F);
      CornerFactory.cornerSize(8.0F);
   }
}
