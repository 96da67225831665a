/*
 * Wraps the app-private SharedPreferences file named "deck"; Companion.get opens it from any
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The deck screen's settings, kept in the "deck" preferences.
 */
public final class DeckPreferences {
    public static final Companion Companion = new Companion();
    public final SharedPreferences prefs;

    public DeckPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static final class Companion {
        public final DeckPreferences get(Context context) {
            // MODE_PRIVATE limits the file to this app; each call builds a new wrapper, but
            // Android returns the same SharedPreferences object for the same name within a
            // process.
            return new DeckPreferences(context.getSharedPreferences("deck", Context.MODE_PRIVATE));
        }
    }
}
