package unnamed;

import java.util.HashMap;

/** The derived states a recompose scope (ActionHandle) read, with the value each had then. */
public final class HandlePool extends HashMap<Object, Object> {
}
