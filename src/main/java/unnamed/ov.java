package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;

/**
 * A future chained on an input future through a function (ComposeUtils.transformAsync): U the
 * function, V a queue of one value, W a latch counted down once, X the input future.
 */
public class ov extends ro0 {
    public Object U;
    public BlockingQueue V;
    public CountDownLatch W;
    public Object X;
}
