/*
 * Value type wrapping a list of devices, compared, hashed and printed by that list alone, with a
 * companion and a lazily built serializer array for kotlinx serialization.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

public final class SharedDevices {

   public static final SerializerHolder4   Companion   = new SerializerHolder4();
   /**
    * The single serializer entry is built lazily with PUBLICATION mode from a SerializerHolder3 of
    * variant 0.
    */
   public static final ValueSupplier[]     SERIALIZERS = new ValueSupplier[]{AnimationUtils2.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerHolder3((byte)0))};
   public List             devices;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedDevices)) {
         return false;
      } else {
         SharedDevices that = (SharedDevices)other;
         return Objects2.areEqual(this.devices, that.devices);
      }
   }

   @Override
   public final int hashCode() {
      // hashCode dereferences devices directly, so it throws on a null list, while equals compares
      // through Objects2.areEqual.
      return this.devices.hashCode();
   }

   @Override
   public final String toString() {
      return "SharedDevices(devices=" + this.devices + ")";
   }
}
