/*
 * Stateless factory whose create ignores its argument and returns a new OffsetPeriododicImpl built
 * with the byte 1.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StorageFactory implements ProviderFactory {
   @Override
   public final boolean equals(Object other) {
      // All instances compare equal, and the constant hash code stays consistent with that.
      return other instanceof StorageFactory;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final OffsetPeriodic create(MixedHelper attrSet) {
      OffsetPeriododicImpl impl = new OffsetPeriododicImpl((byte)1);
      VarHandle.storeStoreFence();
      return impl;
   }
}
