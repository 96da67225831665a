/*
 * Abstract holder of an insertion-ordered map of extras. Equality, hash and string form are all
 * taken from that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        // The check is instanceof CreationExtras, not an exact class match. Two different
        // subclasses with equal maps therefore compare equal.
        return (obj instanceof CreationExtras) && this.extras.equals(((CreationExtras) obj).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
