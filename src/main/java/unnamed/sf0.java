package unnamed;

import java.util.Collections;
import java.util.Set;

/** The empty set under its short name. */
public final class sf0 {
    public static final Set S = Collections.emptySet();

    private sf0() {
    }
}
