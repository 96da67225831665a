package unnamed;

import kotlin.jvm.functions.Function2;

/** The first baseline's merger: of two positions, the upper (smaller) one. */
public final class PrimaryPresetFactory implements Function2 {
    public static final PrimaryPresetFactory INSTANCE = new PrimaryPresetFactory();

    private PrimaryPresetFactory() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Math.min(((Integer) first).intValue(), ((Integer) second).intValue());
    }
}
