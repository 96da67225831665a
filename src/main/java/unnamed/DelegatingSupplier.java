/*
 * Provider whose target is assigned once after construction; get forwards to that target.
 */
package unnamed;

public final class DelegatingSupplier implements Provider {
   public Provider delegate;

   public static final void setDelegate(Provider target, Provider delegate) {
      DelegatingSupplier supplier = (DelegatingSupplier)target;
      // A second assignment is refused. Calling get before any assignment also throws
      // IllegalStateException.
      if(supplier.delegate != null) {
         throw new IllegalStateException();
      } else {
         supplier.delegate = delegate;
      }
   }

   @Override
   public final Object get() {
      Provider delegate = this.delegate;
      if(delegate == null) {
         throw new IllegalStateException();
      } else {
         return delegate.get();
      }
   }
}
