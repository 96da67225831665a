/*
 * Forwards layout-result queries to delegate and, on placeChildren, lets inner place children and
 * then trims subcomposition slots according to kind. kind 0 sets activeCount, removes slot-map
 * entries whose key is absent from slotIds or past activeCount, then disposes from currentIndex;
 * other kinds set currentIndex and dispose only when the root has no lookahead root.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class DelegatingNode implements LayoutMeasureResult {
   public LayoutMeasureResult delegate;
   public SubcompositionState state;
   public int revision;
   public LayoutMeasureResult inner;
   public final byte kind;

   public DelegatingNode(byte kind){
      this.kind = kind;
   }

   /**
    * Each getter returns the delegate's value; both switch branches do the same.
    */
   @Override
   public final Function2 getRulers(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getRulers();
         default:
            return delegate.getRulers();
      }
   }

   @Override
   public final Function1 getOwnerCoordinates(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getOwnerCoordinates();
         default:
            return delegate.getOwnerCoordinates();
      }
   }

   @Override
   public final Function1 getCoordinates(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getCoordinates();
         default:
            return delegate.getCoordinates();
      }
   }

   @Override
   public final int getWidth(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getWidth();
         default:
            return delegate.getWidth();
      }
   }

   @Override
   public final int getHeight(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getHeight();
         default:
            return delegate.getHeight();
      }
   }

   @Override
   public final Map getAlignmentLines(){
      byte kind = this.kind;
      LayoutMeasureResult delegate = this.delegate;
      switch (kind){
         case 0:
            return delegate.getAlignmentLines();
         default:
            return delegate.getAlignmentLines();
      }
   }

   @Override
   public final void placeChildren(){
      switch (this.kind){
         case 0: {
            SubcompositionState state = this.state;
            // activeCount comes from revision before inner places children, and the scan below
            // measures slot positions against it.
            state.activeCount = this.revision;
            this.inner.placeChildren();
            SlotIdList slotIds = state.slotIds;
            SlotMap slotMap = state.slotMap;
            long[] metadata = slotMap.metadata;
            // Each long in metadata packs eight one-byte slot tags; lastGroup is the last index
            // scanned, and a length under 2 skips the scan.
            int lastGroup = metadata.length - 2;
            if(lastGroup >= 0){
               int group = 0;

               // Walk the hash map metadata eight slots at a time and drop slots no longer in use.
               while(true){
                  long word = metadata[group];
                  // The test fails only when every byte has its high bit set and its low bit
                  // clear; such a group has no byte below 128 and is skipped.
                  if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L){
                     // The last group covers 7 slots, others 8: with lastGroup 2, group 0 gives 8
                     // - (~(-2) >>> 31) = 8 and group 2 gives 8 - (~0 >>> 31) = 7.
                     int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

                     for (int slot = 0; slot < slotsInGroup; ++slot){
                        // A tag byte below 128 marks a live entry; slot 3 of group 2 is entry 19.
                        if ((0xffL & word) < 128L) {
                           int index = (group << 3) + slot;
                           Object key = slotMap.keys[index];
                           zm2 handle = (zm2)slotMap.values[index];
                           int position = slotIds.indexOf(key);
                           // Such a key has its slot id replaced by the reused marker when
                           // present, its handle told when reusePolicy.release accepts it, and its
                           // map entry removed.
                           if(position < 0 || position >= state.activeCount) {
                              if(position >= 0) {
                                 Object marker = SlotMarkers.reused;
                                 Object[] items = slotIds.items;
                                 Object previous = items[position];
                                 items[position] = marker;
                              }

                              if(state.reusePolicy.release(key)){
                                 handle.a();
                              }
                              slotMap.removeValueAt(index);
                           }
                        }
                        word >>= 8;
                     }

                     // Only the last group has 7 slots, so this ends the scan there.
                     if (slotsInGroup != 8) {
                        break;
                     }
                  }

                  if (group == lastGroup) {
                     break;
                  }

                  ++group;
               }
            }

            state.disposeFrom(state.currentIndex);
            return;
         }
         default: {
            SubcompositionState state = this.state;
            state.currentIndex = this.revision;
            this.inner.placeChildren();
            if (state.root.lookaheadRoot == null) {
               state.disposeFrom(state.currentIndex);
            }

            return;
         }
      }
   }
}
