package unnamed;

import android.content.Context;

/**
 * A parent link, app state, dispatcher, settings and many public InstanceProvider slots, all
 * mutable.
 */
public final class ComposeContext {
   public ComposeContext parent;
   public ResourceBridge appState;
   public DispatcherRef dispatcher;
   public InstanceProvider first;
   public InstanceProvider second;
   public InstanceProvider third;
   public InstanceProvider fourth;
   public InstanceProvider fifth;
   public InstanceProvider sixth;
   public InstanceProvider seventh;
   public InstanceProvider eighth;
   public InstanceProvider ninth;
   public InstanceProvider tenth;
   public InstanceProvider eleventh;
   public InstanceProvider twelfth;
   public InstanceProvider thirteenth;
   public InstanceProvider fourteenth;
   public InstanceProvider fifteenth;
   public InstanceProvider sixteenth;
   public InstanceProvider seventeenth;
   public InstanceProvider eighteenth;
   public ContextSettings settings;
   public InstanceProvider nineteenth;
   public InstanceProvider twentieth;
   public InstanceProvider twentyFirst;
   public InstanceProvider twentySecond;
   public InstanceProvider lastChild;

   public final Context getContext() {
      // Throws ClassCastException if appState.target is not a ContextHolder, or
      // NullPointerException if appState is null.
      ContextHolder holder = (ContextHolder) this.appState.target;
      Checks.checkProvided(holder);
      return holder.context;
   }
}
