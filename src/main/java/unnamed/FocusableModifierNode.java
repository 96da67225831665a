/*
 * Modifier node that, on both detach and reset, builds a PendingChangeApplier bound to itself and
 * runs it through NodeUtils.observeReads.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FocusableModifierNode extends ModifierNodeBase implements LocalConsumerNode, FocusTrackingNode {
   public FadeScheduler pointerModifier;
   public Detector focusState;
   public boolean isFocusable;
   public float focusAlpha;
   public FocusTarget focusOwner;

   @Override
   public final void onDetach() {
      // A new applier is made on each call, and the fence makes its owner field visible before
      // observeReads receives it.
      PendingChangeApplier applier = new PendingChangeApplier((byte)0);
      applier.owner = this;
      VarHandle.storeStoreFence();
      NodeUtils.observeReads(this, applier);
   }

   @Override
   public final void onReset() {
      PendingChangeApplier applier = new PendingChangeApplier((byte)0);
      applier.owner = this;
      VarHandle.storeStoreFence();
      NodeUtils.observeReads(this, applier);
   }
}
