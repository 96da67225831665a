package unnamed;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/** The device quirks ServiceRegistry hands out (CameraX's Quirks). */
public class QuirkList extends ServiceRegistry {
    public final Quirks quirks;

    public QuirkList(Quirks quirks) {
        this.quirks = quirks;
    }

    /** The registered quirk of this class, or null. */
    @Override
    public Quirk get(Class type) {
        return quirks.get(type);
    }

    public Quirk getQuirk(Class type) {
        return get(type);
    }
}
