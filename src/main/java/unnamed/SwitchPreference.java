package unnamed;

public final class SwitchPreference extends BasePreference {
   public boolean enabled;

   @Override
   public final void applySettings(ResultCallback callback) {
      boolean value        = this.enabled;
      KPropertyLike[] properties = PropertyTable.properties;
      PreferenceKey   key        = PreferenceKeys.ENABLED;
      KPropertyLike   property   = PropertyTable.properties[23];
      Boolean         boxed      = value;
      // Throws NullPointerException here if the key is null, before the callback runs.
      key.getClass();
      callback.onResult(key, boxed);
   }

   public SwitchPreference(FadeScheduler saveScope, PreferenceScope location, boolean enabled, boolean scope, String keyName, PreferenceSource dataSource, Action storeCallback) { super(saveScope, location, enabled, scope, keyName, dataSource, storeCallback); }
}
