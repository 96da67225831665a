package unnamed;

public final class WifiAwareHolder {
   public static final ResourceBridge INSTANCE;

   static {
      // target stays null when AppState.application is unset at class initialization.
      ResourceBridge holder = new ResourceBridge((byte) 8);
      holder.target = AppState.application != null ? holder.acquireInitialized() : null;
      INSTANCE = holder;
   }
}
