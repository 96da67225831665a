/*
 * Keeps a two-link tree of nodes and routes an event down it: attachChild decides which child
 * under the event position becomes the left link, detaching the old one and starting the new one,
 * and forwards the event to it or to the right link. reset clears both links; timestamp and
 * payload are plain stored values.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TreeNode extends ObservableNode implements Traversable, RemeasureListener {
   public CacheKeys payload;
   public TreeNode left;
   public long timestamp;
   public TreeNode right;

   public final boolean isFirst() {
      boolean first = false;
      TreeNode child = this.left;
      if(child == null){
         child = this.right;
         if(child != null){
            first = child.isFirst();
         }
      } else{
         first = child.isFirst();
      }

      return first;
   }

   public final void propagateFirst() {
      TreeNode child = this.right;
      if(child != null){
         child.propagateFirst();
      } else{
         child = this.left;
         if(child == null){
            return;
         }

         child.propagateFirst();
      }

   }

   /**
    * Detaches the right subtree, then the left, and clears only the left link; the right link
    * stays set.
    */
   public final void detachChildren() {
      TreeNode child = this.right;
      if(child != null){
         child.detachChildren();
      }

      child = this.left;
      if(child != null){
         child.detachChildren();
      }

      this.left = null;
   }

   public final void attachChild(ResourceBridge event) {
      // The current left child is kept when it still contains the event position; otherwise the
      // descendants are searched, giving null when this node is not attached.
      TreeNode current = this.left;
      TreeNode target;
      if(current != null && FlowOps.contains(current, Objects2.positionOf(event))){
         target = current;
      } else{
         // Search the descendants for the node under the event position.
         Traversable found;
         if(!this.node.attached){
            found = null;
         } else{
            ValueHolder holder = new ValueHolder();
            TargetSearch search = new TargetSearch();
            search.holder = holder;
            search.origin = this;
            search.event = event;
            VarHandle.storeStoreFence();
            TreeWalker.visitDescendants(this, search);
            found = (Traversable)holder.value;
         }

         target = (TreeNode)found;
      }

      // A newly found child is started and given the event while the right subtree is detached.
      if(target != null && current == null){
         target.propagateFirst();
         target.attachChild(event);
         TreeNode right = this.right;
         if(right != null){
            right.detachChildren();
         }
      } else if(target == null && current != null){
         TreeNode right = this.right;
         if(right != null){
            right.propagateFirst();
            right.attachChild(event);
         }

         current.detachChildren();
      } else if(!Objects2.areEqual(target, current)){
         if(target != null){
            target.propagateFirst();
            target.attachChild(event);
         }

         if(current != null){
            current.detachChildren();
         }
      } else if(target != null){
         target.attachChild(event);
      } else{
         TreeNode right = this.right;
         if(right != null){
            right.attachChild(event);
         }
      }

      // The result, possibly null, becomes the left link for the next event.
      this.left = target;
   }

   public final void propagateLast() {
      TreeNode child = this.right;
      if(child != null){
         child.propagateLast();
      } else{
         child = this.left;
         if(child == null){
            return;
         }

         child.propagateLast();
      }

   }

   @Override
   public final void reset() {
      this.right = null;
      this.left = null;
   }

   @Override
   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final Object getPayload() {
      return this.payload;
   }
}
