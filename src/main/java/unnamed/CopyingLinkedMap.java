/*
 * Creation extras pre-filled with every entry of another instance; a null source throws.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopyingLinkedMap extends CreationExtras {
   public CopyingLinkedMap(CreationExtras source) {
      source.getClass();
      LinkedHashMap extras = source.extras;
      this.extras.putAll(extras);
   }
}
