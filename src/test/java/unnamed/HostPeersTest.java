package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 31: the host takes a guest's own hello (SessionHost) from its transports, within its limits. */
@RunWith(RobolectricTestRunner.class)
public class HostPeersTest {

    /** The guest's end of a link as the host's transport sees it. */
    static final class Wire implements Endpoint {
        final List<byte[]> sent = new ArrayList<>();

        @Override
        public boolean send(byte[] data) {
            return sent.add(data);
        }

        @Override
        public ConnectionType getType() {
            return ConnectionType.LAN;
        }

        @Override
        public Integer getRelayId() {
            return null;
        }
    }

    @Test
    public void handshakesBeyondTheBudgetAreDropped() {
        SetHandoverController host = new SetHandoverController(RuntimeEnvironment.getApplication(), AppState.library(), null,
                (handle, config, controller, automix) -> null);
        try {
            LinkManager group = host.getGroup();
            Encoders invite = Decoder.parse(host.createInvite().encode());
            AudioReceiver audio = new AudioReceiver(RuntimeEnvironment.getApplication(), null, true);
            SessionHost guest = new SessionHost(RuntimeEnvironment.getApplication(), invite, Deck.DECK_A, null, audio);
            // 20 handshakes a second reach key derivation: a hello that names the set and the
            // invite but fails to open still spends one, and the 21st is dropped unopened.
            byte[] forged = guest.session.cookie.clone();
            forged[forged.length - 1] ^= 1;
            Wire wire = new Wire();
            for (int i = 0; i < 20; i++) {
                host.getTransportEvents().onPacket(wire, forged);
            }
            assertEquals(0, group.connectBudget);
            host.getTransportEvents().onPacket(wire, guest.session.cookie);
            assertTrue(group.getPeers().isEmpty());
            assertTrue(wire.sent.isEmpty());
            assertTrue(group.seenKeys.isEmpty());
        } finally {
            host.shutdown();
        }
    }
}
