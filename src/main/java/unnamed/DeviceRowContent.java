package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One guest's row in the host's header card (kind 7): its name and whether it is connected.
 */
public final class DeviceRowContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public PeerInfo T;
    public SetHandoverController U;

    public DeviceRowContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        PeerInfo peer = T;
        String state = peer.state == ConnectionState2.CONNECTED ? "Connected" : "Offline";
        TextViews.text(peer.name, null, 0L, TextUnits.sp(16), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        TextViews.text(state, null, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
