package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The host screen's devices sheet (kind 1): the set's status T..W read from the controller U, every
 * device in the set with the section it shows and its state, and the header with the invite to add
 * a device (what LambdaDispatcher kind 4 composes in its row).
 */
public final class ChannelSheetContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public State T;
    public SetHandoverController U;
    public State V;
    public State W;

    public ChannelSheetContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        TextViews.text("Devices", null, ThemeColors.f, TextUnits.sp(20), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        String status = (String) W.getValue();
        if (status != null) {
            TextViews.text(status, null, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, true, 3, 1, null, composer, 0, 0, 0);
        }
        // Each device's row (ComposeUtils.renderDeviceItem); its Remove disconnects that device from the set.
        for (Object item : (List) T.getValue()) {
            PeerInfo peer = (PeerInfo) item;
            composer.startMovableGroup(-1508341273, peer.id);
            Function0<Unit> remove = () -> {
                U.getGroup().disconnectPeer(peer.id);
                return Unit.INSTANCE;
            };
            ComposeUtils.renderDeviceItem(peer, event -> Unit.INSTANCE, relayedBy(peer, (List) T.getValue()), remove, composer, 0);
            composer.endMovableGroup();
        }
        ComposeUtils.renderHeader(U, composer, 8);
        return Unit.INSTANCE;
    }

    /** The names of the other peers with a link relayed through relay (their LinkInfo's via is its id). */
    private static ArrayList relayedBy(PeerInfo relay, List peers) {
        ArrayList names = new ArrayList();
        for (Object item : peers) {
            PeerInfo peer = (PeerInfo) item;
            for (LinkInfo link : peer.links) {
                if (peer != relay && link.via != null && link.via == relay.id) {
                    names.add(peer.name);
                    break;
                }
            }
        }
        return names;
    }
}
