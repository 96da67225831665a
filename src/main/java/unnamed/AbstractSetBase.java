package unnamed;

import java.util.AbstractSet;

/**
 * Base of the set views: subclasses give size, contains and iterator; everything else comes from
 * AbstractSet, whose add throws UnsupportedOperationException.
 */
public abstract class AbstractSetBase extends AbstractSet {
    public AbstractSetBase() {
        super();
    }
}
