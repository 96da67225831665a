/*
 * Builds, at class load, a gk1 table from the single-bit flags 1 through 128 to specs, and a specs
 * array holding those eight specs in another order plus q43.j. applyPadding writes four packed
 * 16-bit fields into an ee1 target.
 */
package unnamed;

public abstract class FlagMaps {
   public static final gk1 flagToSpec;
   public static final r43[] specs;

   static {
      gk1 map = new gk1(8);
      r43.a.getClass();
      s43 spec1 = q43.g;
      map.g(1, spec1);
      s43 spec2 = q43.f;
      map.g(2, spec2);
      s43 spec4 = q43.b;
      map.g(4, spec4);
      s43 spec8 = q43.d;
      map.g(8, spec8);
      s43 spec16 = q43.h;
      map.g(16, spec16);
      s43 spec32 = q43.e;
      map.g(32, spec32);
      s43 spec64 = q43.i;
      map.g(64, spec64);
      s43 spec128 = q43.c;
      map.g(128, spec128);
      flagToSpec = map;
      specs = new r43[]{spec1, spec2, spec4, spec64, spec16, spec32, spec8, q43.j, spec128};
   }

   // Unpacks four 16-bit offsets (left, top, right, bottom) from a single long
   public static final void applyPadding(ee1 target, tz0 keys, long packed, int width, int height) {
      if (!tx1.f(packed, -1L)) {
         target.a(keys.b, (int)(packed >>> 48 & 65535L));
         target.a(keys.c, (int)(packed >>> 32 & 65535L));
         // Right and bottom are written as width or height minus the field, so width 100 and a
         // field of 3 give 97.
         target.a(keys.d, width - (int)(packed >>> 16 & 65535L));
         target.a(keys.e, height - (int)(packed & 65535L));
      }
   }
}
