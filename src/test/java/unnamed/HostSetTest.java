package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brariria.app.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the set MainActivity's launch hosts has its group id and key, hands out invites, and starts its transports. */
@RunWith(RobolectricTestRunner.class)
public class HostSetTest {

    @Test
    public void hostingMakesAGroupWhoseInvitesJoinLinksCarry() {
        SetHandoverController host = MainActivityTest.hostedSet();
        try {
            LinkManager group = host.getGroup();
            assertEquals(8, group.groupId.length);
            // Invites made so far (the Devices sheet's "Add a device" makes one when shown).
            int shown = group.invites.size();
            Encoders invite = host.createInvite();
            Encoders joined = Decoder.parse(invite.encode());
            assertArrayEquals(group.groupId, joined.hostId);
            assertArrayEquals(group.keyPair.publicKey, joined.hostKey);
            assertEquals(16, joined.pairingSecret.length);
            assertEquals(shown + 1, group.invites.size());
            // Each transport started and says where it stands.
            assertEquals(4, host.getTransports().size());
            assertEquals("Waiting for Wi-Fi", host.getTransports().get(1).status);
            assertEquals("Needs the nearby devices permission", host.getTransports().get(2).status);
        } finally {
            MainActivityTest.closeApp();
        }
    }
}
