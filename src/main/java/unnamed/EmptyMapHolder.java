package unnamed;

import java.util.Map;

/** The shared empty map (EmptyMap) under the name the layout lambdas use. */
public final class EmptyMapHolder {
    public static final Map INSTANCE = EmptyMap.INSTANCE;

    private EmptyMapHolder() {
    }
}
