package unnamed;

import androidx.collection.ScatterMapKt;

/** androidx.collection's empty scatter-map metadata, under the name SavedStateHolder reads. */
public final class CacheConstants {
    public static final long[] KEYS = ScatterMapKt.EmptyGroup;

    private CacheConstants() {
    }
}
