package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * kotlinx.coroutines' runBlocking under the name CoroutineBridge calls: runs the block in the
 * given context and blocks the calling thread until it ends.
 */
public abstract class LinkCrypto {
    public static Object runBlockingWith(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
