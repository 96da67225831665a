/*
 * A boolean preference that reports its current enabled value to a callback under the ENABLED key.
 * Construction passes everything straight to BasePreference.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SelectablePreference extends BasePreference {
   public boolean enabled;

   @Override
   public final void applySettings(ResultCallback callback) {
      boolean value        = this.enabled;
      KPropertyLike[] properties = PropertyTable.properties;
      PreferenceKey   key        = PreferenceKeys.ENABLED;
      KPropertyLike   property   = PropertyTable.properties[23];
      // The value is boxed so that the callback receives a Boolean object rather than a primitive.
      Boolean         boxed      = value;
      // Throws NullPointerException here if the key is null, before the callback runs.
      key.getClass();
      callback.onResult(key, boxed);
   }

   public SelectablePreference(FadeScheduler saveScope, PreferenceScope location, boolean enabled, boolean scope, String keyName, PreferenceSource dataSource, Function0 storeCallback) { super(saveScope, location, enabled, scope, keyName, dataSource, storeCallback); }
}
