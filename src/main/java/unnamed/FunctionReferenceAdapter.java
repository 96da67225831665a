/*
 * Describes the scheduleFrameEndCallback function of target through a fresh oo0 built on each a()
 * call. equals and hashCode delegate to that descriptor, so any object implementing both ua1 and
 * mo0 whose a() result is equal compares equal.
 */
package unnamed;

public final class FunctionReferenceAdapter implements ua1, mo0 {
   public t10 target;

   @Override
   public final zn0 a() {
      return new oo0(
         1,
         this.target,
         t10.class,
         "scheduleFrameEndCallback",
         "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
         0
      );
   }

   public final boolean equals(Object other) {
      if (!(other instanceof ua1) || !(other instanceof mo0)) {
         return false;
      } else {
         mo0 reference = (mo0)other;
         return this.a().equals(reference.a());
      }
   }

   public final int hashCode() {
      return this.a().hashCode();
   }
}
