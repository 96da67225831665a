package unnamed;

import java.io.Flushable;

/** Two outputs flushed in order, first then second (SuspendingInputHandler 1); either may be null. */
public class FlushPair {
    public Flushable first;
    public Flushable second;
}
