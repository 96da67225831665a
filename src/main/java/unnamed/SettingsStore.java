package unnamed;

import android.content.SharedPreferences;

/**
 * The app's "settings" preferences, opened in TesseraApp.onCreate.
 */
public final class SettingsStore {
    public static SharedPreferences prefs;
}
