/*
 * Function reference to BufferedChannel.processResultSelectReceive that returns a select receive
 * result as it is. The one exception is the channel-closed marker, which is replaced by the
 * channel's receive exception, thrown.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveResultFunction extends FunctionReferenceBase implements Function3 {
    /**
     * Arity 3, the owner class, and the method's name and JVM signature are passed to the
     * reference base.
     */
    public static final SelectReceiveResultFunction INSTANCE = new SelectReceiveResultFunction(3, BufferedChannel.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveResultFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object value) {
        try {
            BufferedChannel channel = (BufferedChannel) p0;
            channel.getClass();
            // a closed channel reports its receive exception instead of a value
            if (value == BufferedChannelKt.getCHANNEL_CLOSED()) {
                throw BufferedChannels.receiveException(channel);
            }
            return value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, pass through unchanged
     * with no wrapper and no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
