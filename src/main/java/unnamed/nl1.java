package unnamed;

import java.util.concurrent.CancellationException;

/** Ends a mutation that a newer one of an sl1 displaced. */
public final class nl1 extends CancellationException {
    public nl1(String message) {
        super(message);
    }
}
