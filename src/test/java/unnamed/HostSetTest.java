package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: a hosted set has its group id and key, hands out invites, and starts its transports. */
@RunWith(RobolectricTestRunner.class)
public class HostSetTest {

    @Test
    public void hostingMakesAGroupWhoseInvitesJoinLinksCarry() {
        SetHandoverController host = new SetHandoverController(RuntimeEnvironment.getApplication(), AppState.library(), null,
                (handle, config, controller, automix) -> null);
        try {
            LinkManager group = host.getGroup();
            assertEquals(8, group.groupId.length);
            Encoders invite = host.createInvite();
            Encoders joined = Decoder.parse(invite.encode());
            assertArrayEquals(group.groupId, joined.hostId);
            assertArrayEquals(group.keyPair.publicKey, joined.hostKey);
            assertEquals(16, joined.pairingSecret.length);
            assertEquals(1, group.invites.size());
            // Each transport started and says where it stands.
            assertEquals(4, host.getTransports().size());
            assertEquals("Waiting for Wi-Fi", host.getTransports().get(1).status);
            assertEquals("Needs the nearby devices permission", host.getTransports().get(2).status);
        } finally {
            host.shutdown();
        }
    }
}
