/*
 * Registers a settings listener on QuirkSettingsObservable when the class loads and exposes the
 * current QuirkList through getInstance.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ServiceRegistry {
   public static volatile QuirkList instance;

   static {
      QuirkSettingsObservable settings = QuirkSettingsObservable.instance;
      na0 executor = na0.a();
      SettingsCallback callback = new SettingsCallback((byte)5);
      ListenerRegistry listeners = settings.listeners;
      ObserverAdapter adapter = new ObserverAdapter((byte)1);
      adapter.delegate = callback;
      VarHandle.storeStoreFence();
      listeners.register(executor, adapter);
   }

   public static final QuirkList getInstance() {
      QuirkList quirks = instance;
      if(quirks == null){
         // getInstance fails while instance is still null; the throw after the call ensures no
         // null is returned even if throwUninitialized returns.
         Objects2.throwUninitialized("all");
         throw null;
      } else{
         return quirks;
      }
   }

   /** The registered quirk of this class, or null (QuirkList answers). */
   public abstract androidx.camera.core.impl.Quirk get(Class type);
}
