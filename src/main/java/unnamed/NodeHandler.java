/*
 * Builds and updates a StateBinding node for an AndroidViewAction source. Two handlers are equal,
 * and hash alike, when they hold the same source instance. createNode links the binding to a
 * callback that targets it. update swaps in the current source and, only if the binding is
 * attached, binds that source to the existing callback.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class NodeHandler extends NodeFactory {
   public AndroidViewAction source;

   @Override
   public final ObservableNode createNode() {
      AndroidViewAction source = this.source;
      StateBinding binding = new StateBinding();
      binding.controller = source;
      NodeCallback callback = new NodeCallback((byte)14);
      callback.target = binding;
      // Each fence keeps the preceding field writes ahead of the next publishing store, first for
      // the callback and then for the binding.
      VarHandle.storeStoreFence();
      binding.callback = callback;
      VarHandle.storeStoreFence();
      return binding;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof NodeHandler && this.source == ((NodeHandler)other).source;
   }

   @Override
   public final void update(ObservableNode node) {
      StateBinding binding = (StateBinding)node;
      AndroidViewAction controller = binding.controller = this.source;
      if (binding.attached) {
         controller.bind(binding.callback);
      }
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }

   public NodeHandler() {
   }
}
