package unnamed;

import java.lang.reflect.Method;

import kotlinx.coroutines.channels.BufferedChannel;

/** Reaches kotlinx's BufferedChannel members that are private in Kotlin (through their access$ bridges). */
public final class BufferedChannels {
    private BufferedChannels() {
    }

    /** The exception a receive from the closed channel throws: its close cause, or ClosedReceiveChannelException. */
    public static Throwable receiveException(BufferedChannel channel) {
        try {
            Method bridge = BufferedChannel.class.getDeclaredMethod("access$getReceiveException", BufferedChannel.class);
            return (Throwable) bridge.invoke(null, channel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
