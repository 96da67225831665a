package unnamed;

import java.util.ArrayList;

/** A list taken from its front. */
public final class sb extends ArrayList {
    /** The first entry; throws when empty. */
    public Object first() {
        if (isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return get(0);
    }
}
