/*
 * Component object holding a parent link, a dispatcher, a resource bridge for application state,
 * settings and two banks of instance providers, all public and mutable, which other code fills in
 * and reads directly. Its only behavior is getContext, which reaches the Android Context through
 * appState. There is no locking or initialization here, so a slot read before it is filled yields
 * null.
 */
package unnamed;

import android.content.Context;

public final class ComposeContext implements CameraPipeComponent {
   public ComposeContext parent;
   /**
    * getContext requires target to be a ContextHolder; any other type fails the cast with
    * ClassCastException.
    */
   public ResourceBridge appState;
   public DispatcherRef dispatcher;
   /**
    * First of twenty-three provider slots, first through lastChild, with settings placed between
    * eighteenth and nineteenth.
    */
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
   // The camera-pipe component's own links and provider slots, as MixedHelper.createComponent fills them.
   public ComposeContext self;
   public ResourceBridge resourceBridge;
   public ModuleConfig moduleConfig;
   public InstanceProvider provider0;
   public InstanceProvider provider1;
   public InstanceProvider provider2;
   public InstanceProvider provider3;
   public InstanceProvider provider4;
   public InstanceProvider provider5;
   public InstanceProvider provider6;
   public InstanceProvider provider7;
   public InstanceProvider provider8;
   public InstanceProvider provider9;
   public InstanceProvider provider10;
   public InstanceProvider provider11;
   public InstanceProvider provider12;
   public InstanceProvider provider13;
   public InstanceProvider provider14;
   public InstanceProvider provider15;
   public InstanceProvider provider16;
   public InstanceProvider provider17;
   public InstanceProvider provider18;
   public InstanceProvider provider19;
   public InstanceProvider provider20;
   public InstanceProvider provider21;
   public InstanceProvider provider22;
   public InstanceProvider provider23;

   /**
    * Casts appState.target to ContextHolder and passes it to Checks.checkProvided before reading
    * its context; a null appState throws NullPointerException before either step.
    */
   public final Context getContext() {
      ContextHolder holder = (ContextHolder) this.appState.target;
      Checks.checkProvided(holder);
      return holder.context;
   }
}
