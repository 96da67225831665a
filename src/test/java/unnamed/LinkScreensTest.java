package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import androidx.compose.runtime.Composer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs 19 to 21: the sync screen, the guest link screen and the peer list, composed in a ComposeHostView. */
@RunWith(RobolectricTestRunner.class)
public class LinkScreensTest {

    private static List<String> show(Function2<Composer, Integer, Unit> content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent(content);
        activity.setContentView(host);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collect(host.root, texts);
        return texts;
    }

    private static void collect(Node node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text.toString());
        }
        for (Node child : node.children) {
            collect(child, texts);
        }
    }

    private static PeerInfo peer(ConnectionState2 state, int failures) {
        PeerInfo peer = new PeerInfo();
        peer.id = 7;
        peer.surface = Deck.DECK_B;
        peer.name = "Pixel";
        peer.state = state;
        peer.links = new ArrayList<>();
        peer.deliveryFailures = failures;
        peer.listening = Set.of();
        return peer;
    }

    private static List<String> peerRow(PeerInfo peer, ArrayList relays) {
        ConnectionStatusContent row = new ConnectionStatusContent((byte) 0);
        row.state = peer;
        row.relays = relays;
        row.enabledCheck = () -> Unit.INSTANCE;
        return show((c, f) -> {
            Containers.surface(null, ComposableLambdas.remember(-5660808, row, c), c, 48, 1);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void peerRowShowsStateRelaysAndRemove() {
        PeerInfo connected = peer(ConnectionState2.CONNECTED, 2);
        connected.links.add(new LinkInfo(ConnectionType.LAN, true, 12.3F, null, null, null, 1.0F, null));
        assertEquals(List.of("B", "Pixel", "Connected", "Relaying for A and C", "Remove", "LAN \u00b7 12.3 ms", "2 presses never confirmed"),
                peerRow(connected, new ArrayList<>(List.of("A", "C"))));
        assertEquals(List.of("B", "Pixel", "Refused: QR already used"), peerRow(peer(ConnectionState2.REFUSED, 0), new ArrayList()));
    }
}
