package unnamed;

import java.util.ArrayDeque;

/** The queue events wait in until they are processed, in arrival order. */
public final class EventQueue extends ArrayDeque {
}
