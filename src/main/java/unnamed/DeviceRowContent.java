package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One guest's row in the host's header card (kind 7): its name and whether it is connected, or how
 * handing hosting over to it goes; "Make host" hands hosting over to a guest that can take it.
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
        // The guest as the set sees it now (T is as it was let in).
        PeerInfo peer = T;
        for (PeerInfo current : U.stateSlot.getValue()) {
            if (current.id == T.id) {
                peer = current;
            }
        }
        String state = peer.state == ConnectionState2.CONNECTED ? "Connected" : "Offline";
        MeshState handover = (MeshState) SnapshotStateKt.collectAsState(U.getHandoverState(), null, composer, 0, 1).getValue();
        if (handover != null && handover.getPeerId() == peer.id && handover.getMessage() != null) {
            state = handover.getMessage();
        }
        TextViews.text(peer.name, null, 0L, TextUnits.sp(16), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        TextViews.text(state, null, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        if (U.canHandOver(peer)) {
            TextViews.text("Make host", SizeModifiers.padding(ClickModifiers.clickable(EmptyChainable.INSTANCE, false, null, () -> {
                U.startHandover(T.id);
                return Unit.INSTANCE;
            }, 15), 12.0F, 4.0F), ThemeColors.f, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
