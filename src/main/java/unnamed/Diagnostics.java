/*
 * Writes message to Android's log at warning level under a fixed tag.
 */
package unnamed;

import android.util.Log;

public abstract class Diagnostics {
    public static void warn(String message) {
        Log.w("Tessera", message);
    }
}
