/*
 * Holds a Function1 that e0 runs on each eb2 receiver. k0 reports the mutable enabled flag, and h0
 * reports the skippable flag fixed at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ModifierNodeWrapper extends ObservableNode implements ua2 {
   public Function1 content;
   public boolean enabled;
   public final boolean skippable;

   public ModifierNodeWrapper(boolean enabled, boolean skippable, Function1 content) {
      this.content = content;
      this.enabled = enabled;
      this.skippable = skippable;
   }

   @Override
   public final void e0(eb2 receiver) {
      this.content.invoke(receiver);
   }

   @Override
   public final boolean h0() {
      return this.skippable;
   }

   @Override
   public final boolean k0() {
      return this.enabled;
   }
}
