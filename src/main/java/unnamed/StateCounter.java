package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A queue's in-flight counter; its state bits and count share one int (DispatchTask kind 1). */
public final class StateCounter extends AtomicInteger {
}
