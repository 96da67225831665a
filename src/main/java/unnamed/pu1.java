package unnamed;

import java.util.List;

/**
 * A mutable list that is edited in place and then turned into an i0 by c.
 */
public interface pu1 extends List {
    i0 c();
}
