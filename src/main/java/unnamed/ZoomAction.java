package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The waveform's zoom buttons: kind 0 zooms out one level, 1 in, within 0 to 3.
 */
public final class ZoomAction implements Function0 {
    public final byte kind;
    public ChannelType channel;
    public int level;

    public ZoomAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DeckZoom.zoomByChannel.put(channel, MathUtils.clampInt(kind == 0 ? level - 1 : level + 1, 0, 3));
        return Unit.INSTANCE;
    }
}
