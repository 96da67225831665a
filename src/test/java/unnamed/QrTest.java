package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;

import com.brariria.app.MainActivity;
import com.brariria.app.MainActivityTest;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Job 32: the QR code the host's Devices sheet's "Add a device" draws reads back, through the program's QR reader, as the invite's join link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTest {

    @After
    public void endSet() {
        MainActivityTest.closeApp();
        AppState.pendingPayload.setValue(null);
        AppState.pendingRoute.setValue(null);
    }

    /** The drawn node under node that is square (aspect ratio 1) and draws itself, in depth-first order. */
    static Node squareDrawing(Node node) {
        if (node.element(16) != null && node.element(15) != null) {
            return node;
        }
        for (Node child : node.children) {
            Node found = squareDrawing(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The invite's QR code as the open Devices sheet draws it, read back through the program's QR reader. */
    static am2 shownQr(ComposeHostView host) {
        Node header = PlaylistScreenTest.find(host.root, "Add a device").parent;
        Node qr = squareDrawing(header);
        assertNotNull(qr);
        // The screen as drawn, cut to the QR code's square.
        Bitmap screen = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(screen));
        int left = 0, top = 0;
        for (Node n = qr; n != null; n = n.parent) {
            left += n.x + (n.parent == null ? 0 : n.parent.contentX - n.parent.scrollX);
            top += n.y + (n.parent == null ? 0 : n.parent.contentY - n.parent.scrollY);
        }
        int[] pixels = new int[qr.width * qr.height];
        screen.getPixels(pixels, 0, qr.width, left, top, qr.width, qr.height);
        // The reader: QR detection and decoding (SecureTokenCodec) with Reed-Solomon correction over GF(256).
        SecureTokenCodec corrector = new SecureTokenCodec((byte) 0);
        corrector.payload = np0.QR_CODE;
        SecureTokenCodec decoder = new SecureTokenCodec((byte) 0);
        decoder.payload = corrector;
        ResourceBridge reader = new ResourceBridge((byte) 0);
        reader.delegate = decoder;
        HashMap hints = new HashMap();
        am2 read;
        try {
            read = reader.decode(new bq(LuminanceImage.fromPixels(pixels, qr.width, qr.height)), hints);
        } catch (Exception notFound) {
            if (!(notFound instanceof NotFoundException)) {
                throw notFound;
            }
            // About 2 in 100 random links give data that the finder-pattern search (zxing's too) takes
            // for a finder; the crop is the code alone, so it is then read as a pure code.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            read = reader.decode(new bq(LuminanceImage.fromPixels(pixels, qr.width, qr.height)), hints);
        }
        return read;
    }

    @Test
    public void theInvitesQrCodeReadsBackAsItsJoinLink() {
        ComposeHostView host = MainActivityTest.show();
        SyncTest.tap(host, "Devices");
        am2 read = shownQr(host);
        // It is a join link to this set, carrying the invite made last.
        Encoders joined = Decoder.parse((String) read.T);
        LinkManager group = AppState.handover().getGroup();
        assertArrayEquals(group.groupId, joined.hostId);
        assertArrayEquals(group.keyPair.publicKey, joined.hostKey);
        assertArrayEquals(group.invites.get(group.invites.size() - 1).bytes, joined.pairingSecret);
        assertEquals("L", read.V.get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        // On a phone in no set, the link read opens as a join: kept for joining, routed on.
        MainActivityTest.closeApp();
        ActivityController<MainActivity> guest = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse((String) read.T))).create();
        assertArrayEquals(joined.hostKey, ((Encoders) AppState.pendingPayload.getValue()).hostKey);
        assertSame(AuthRoute.INSTANCE, AppState.pendingRoute.getValue());
        guest.destroy();
    }

    /** Job 30: an invite shown before Wi-Fi has no address; once the LAN is up it is made again with the host's. */
    @Test
    public void anInviteShownBeforeWifiIsMadeAgainWithTheHostsAddress() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        SyncTest.tap(host, "Devices");
        assertNull(Decoder.parse((String) shownQr(host).T).serviceType);
        LinkManager group = AppState.handover().getGroup();
        int made = group.invites.size();
        GuestSessionTest.wifiUp(RuntimeEnvironment.getApplication());
        SyncTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return group.invites.size() > made;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(group.hostHint, Decoder.parse((String) shownQr(host).T).serviceType);
    }
}
