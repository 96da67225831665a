package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A single one-argument function type whose byte kind selects the action.
 */
public final class ActionDispatcher implements Function1 {
    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // One output's offset in a sync result, "index:offset".
                java.util.Map.Entry entry = (java.util.Map.Entry) arg;
                return entry.getKey() + ":" + entry.getValue();
            }
            case 11: {
                // AudioChannel.selectPeer: direct endpoints before relayed ones,
                return ((ChannelHandle) arg).isFallback();
            }
            case 12: {
                // then the lowest round trip.
                return ((ChannelHandle) arg).rtt;
            }
            case 14: {
                // One byte of a digest as two hex digits.
                return String.format("%02x", arg);
            }
            case 18:
            case 19:
            case 20: {
                // TrackDecoder's default progress, interim-peak and final-peak callbacks do nothing.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // One frame of a stack trace as a report line.
                return "\tat " + arg;
            }
        }
    }
}
