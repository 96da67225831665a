package unnamed;

import kotlin.jvm.functions.Function2;

/** The last baseline's merger: of two positions, the lower (larger) one. */
public final class SecondaryPresetFactory implements Function2 {
    public static final SecondaryPresetFactory INSTANCE = new SecondaryPresetFactory();

    private SecondaryPresetFactory() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Math.max(((Integer) first).intValue(), ((Integer) second).intValue());
    }
}
