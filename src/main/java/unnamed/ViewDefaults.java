/*
 * Shared defaults: a 320 by 240 size and a ConfigFlag built with false.
 */
package unnamed;

import android.util.Size;

public abstract class ViewDefaults {
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final ConfigFlag DEFAULT_CONFIG = new ConfigFlag(false);
}
