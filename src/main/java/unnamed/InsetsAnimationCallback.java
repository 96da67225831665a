/*
 * Adapts the platform WindowInsetsAnimation.Callback to an s33 dispatcher, keeping one u33 state
 * per running animation in statesByAnimation. Every callback gets its state through stateFor
 * before calling the dispatcher, and onEnd then removes it. onProgress refills a reused list and
 * passes the dispatcher a read-only view of it, and onStart converts bounds to v01 and back.
 * statesByAnimation and dispatcher are never assigned here, so they must be set before the first
 * callback.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
   public s33 dispatcher;
   public HashMap statesByAnimation;
   public ArrayList stateList;
   public List visibleInsets;

   public final u33 stateFor(WindowInsetsAnimation animation) {
      HashMap states = this.statesByAnimation;
      u33 existing = (u33) states.get(animation);
      u33 state;
      // Creates the state lazily the first time an animation is seen; it then stays mapped until
      // onEnd.
      if ((state = existing) == null) {
         u33 created = new u33();
         new WindowInsetsAnimation(0, null, 0L);
         fr wrapper = new fr((byte) 29);
         wrapper.T = animation;
         // Orders the write of wrapper.T before wrapper becomes reachable through created.a.
         VarHandle.storeStoreFence();
         created.a = wrapper;
         states.put(animation, created);
         state = created;
      }

      return state;
   }

   @Override
   public final void onEnd(WindowInsetsAnimation animation) {
      this.dispatcher.b(this.stateFor(animation));
      // Removal comes after dispatch, so the ended state is still found by stateFor.
      this.statesByAnimation.remove(animation);
   }

   @Override
   public final void onPrepare(WindowInsetsAnimation animation) {
      s33 dispatcher = this.dispatcher;
      this.stateFor(animation);
      dispatcher.c();
   }

   @Override
   public final WindowInsets onProgress(WindowInsets insets, List running) {
      // Allocated once and cleared on later frames; visibleInsets wraps this same list.
      if (this.stateList == null) {
         ArrayList states = new ArrayList(running.size());
         this.stateList = states;
         this.visibleInsets = Collections.unmodifiableList(states);
      } else {
         this.stateList.clear();
      }

      // Walks running from last to first, so stateList holds the states in reverse platform order.
      int index = running.size();

      while (true) {
         --index;
         if (index < 0) {
            return this.dispatcher
               .d(n43.c(null, insets), this.visibleInsets)
               .b();
         }

         WindowInsetsAnimation animation = (WindowInsetsAnimation) running.get(index);
         u33 state = this.stateFor(animation);
         float fraction = animation.getFraction();
         ((WindowInsetsAnimation) state.a.T).setFraction(fraction);
         this.stateList.add(state);
      }
   }

   @Override
   public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
      s33 dispatcher = this.dispatcher;
      u33 state = this.stateFor(animation);
      am2 proposed = new am2((byte) 26);
      proposed.T = v01.b(bounds.getLowerBound());
      proposed.U = v01.b(bounds.getUpperBound());
      VarHandle.storeStoreFence();
      am2 result = dispatcher.e(state, proposed);
      result.getClass();
      return new WindowInsetsAnimation.Bounds(((v01) result.T).c(), ((v01) result.U).c());
   }

   public InsetsAnimationCallback(int dispatchMode) {
      super(dispatchMode);
   }
}
