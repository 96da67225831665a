/*
 * Checks the ongoing notification that LinkService posts under id 1 in three cases: no set, a
 * hosted set whose peer list changes, and a joined set whose session state changes. The hosting
 * and guest tests get their set through MainActivityTest's helpers, which launch MainActivity, so
 * each of them calls MainActivityTest.closeApp() in finally and the next test starts with no
 * activity or set. Each service is built with Robolectric's ServiceController, run through create
 * and startCommand, read through text(), and then destroyed.
 */
package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import kotlinx.coroutines.Job;
import unnamed.ConnectionState;
import unnamed.CryptoHelper;
import unnamed.Encoders;
import unnamed.SessionHost;
import unnamed.ConnectionState2;
import unnamed.PeerInfo;
import unnamed.SetHandoverController;

@RunWith(RobolectricTestRunner.class)
public class LinkServiceTest {

    /**
     * Returns null only when nothing is posted under id 1, so a missing notification can be told
     * apart from its text; a posted notification without EXTRA_TEXT gives the string "null"
     * through String.valueOf.
     */
    public static String text(NotificationManager nm) {
        Notification n = shadowOf(nm).getNotification(1);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The updater posts on its own thread; waits up to 5 s for the text. */
    static void assertTextBecomes(String expected, NotificationManager nm) throws InterruptedException {
        // Polls every 100 ms, at most 50 times; the assertion after the loop then reports the last
        // text seen if it never matched.
        for (int i = 0; i < 50 && !expected.equals(text(nm)); i++) Thread.sleep(100);
        assertEquals(expected, text(nm));
    }

    /**
     * The name is derived from the id, e.g. peer(2, …) is named "Phone 2"; links and listening
     * start empty rather than null.
     */
    static PeerInfo peer(int id, ConnectionState2 state) {
        PeerInfo p = new PeerInfo();
        p.id = id;
        p.name = "Phone " + id;
        p.state = state;
        p.links = new ArrayList<>();
        p.listening = new HashSet<>();
        return p;
    }

    @Test
    public void withNoSetItSaysInASetAndDestroyRemovesIt() {
        // No intent is passed; the text is read right after startCommand with no waiting, so the
        // notification is expected to be posted during start.
        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
        NotificationManager nm = service.get().getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Tessera", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("In a set", text(nm));
        assertEquals("set", n.getChannelId());
        assertEquals("Set in progress", nm.getNotificationChannel("set").getName().toString());
        // Destroying the service is expected to remove notification 1.
        service.destroy();
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void whileHostingItCountsConnectedPeersAndFollowsThem() throws Exception {
        SetHandoverController host = MainActivityTest.hostedSet();
        try {
            // The group hands its peer list to the controller, as it does after each change.
            host.getGroup().listener.invoke(List.of(peer(1, ConnectionState2.CONNECTED), peer(2, ConnectionState2.OFFLINE),
                    peer(3, ConnectionState2.CONNECTED)));
            // The host screen takes the change in and settles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The service starts after the idle, so its first text already reflects the list:
            // peers 1 and 3 are CONNECTED and 2 is OFFLINE, giving 2 other devices.
            ServiceController<LinkService> service = Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
            NotificationManager nm = service.get().getSystemService(NotificationManager.class);
            assertEquals("Hosting a set with 2 other devices", text(nm));
            // With peer 2 CONNECTED there are three connected peers; the running service has to
            // notice this without a new start command, hence the polling check.
            host.getGroup().listener.invoke(List.of(peer(1, ConnectionState2.CONNECTED), peer(2, ConnectionState2.CONNECTED),
                    peer(3, ConnectionState2.CONNECTED)));
            assertTextBecomes("Hosting a set with 3 other devices", nm);
            // The updater follows the peers until the service ends.
            Job updater = service.get().job;
            service.destroy();
            assertTrue(updater.isCancelled());
        } finally {
            MainActivityTest.closeApp();
        }
    }

    @Test
    public void asAGuestItShowsItsConnectionsStatus() throws Exception {
        // The host key comes from CryptoHelper.generateKeyPair(), while the other arrays are fresh
        // zero-filled arrays.
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, "_tessera._udp");
        SessionHost guest = MainActivityTest.joinedSet(invite);
        try {
            ServiceController<LinkService> service = Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
            NotificationManager nm = service.get().getSystemService(NotificationManager.class);
            assertEquals("Looking for the host", text(nm));
            synchronized (guest.session.lock) {
                // Moving the session to LOST must change the text from "Looking for the host" to
                // "Lost the host" without a new start command.
                guest.session.setState(ConnectionState.LOST);
            }
            assertTextBecomes("Lost the host", nm);
            service.destroy();
        } finally {
            MainActivityTest.closeApp();
        }
    }
}
