/*
 * Drives MainActivity under Robolectric and checks its sections screen, its handling of VIEW
 * links, and the set it hosts or joins through the static holders in AppState. Every activity
 * built here goes into the static launched list; closeApp() destroys them and ends the set, and
 * clear() runs it after each test and resets AppState's pending payload and route so that nothing
 * leaks into the next test. The screen is read as a tree of Node objects under
 * ComposeHostView.root, reached by fixed child indexes, and taps are sent as touch events at a
 * node's absolute centre. LinkServiceTest reuses show, hostedSet, joinedSet and closeApp.
 */
package com.brariria.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.AuthRoute;
import unnamed.ComposeHostView;
import unnamed.CryptoHelper;
import unnamed.Encoders;
import unnamed.LibraryCache;
import unnamed.SignedOut;
import unnamed.SigningIn;
import unnamed.Node;
import unnamed.SessionHost;
import unnamed.SetHandoverController;
import unnamed.StateContinuation;

/** The sections screen in MainActivity, launched fresh: onCreate, handleIntent, onResume. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static ComposeHostView show() {
        return show(new Intent(Intent.ACTION_MAIN));
    }

    // The activities launched here; closeApp() closes them.
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /**
     * setup() runs create, start and resume; the controller is recorded at once so closeApp() can
     * destroy it even when a later assertion fails. The screen is the first child of the content
     * view.
     */
    private static ComposeHostView show(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        MainActivity activity = controller.get();
        idle();
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Advances the main looper's clock by one second, running posted and delayed work due in that
     * time, so changes reach the Node tree before it is read.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The host screen: root > guard > column > [sheets' row, chips, box > row > columns]. */
    public static Node hostScreen(ComposeHostView host) {
        return host.root.children.get(0).children.get(0);
    }

    public static Node chipsRow(ComposeHostView host) {
        // Index 1 in the column is the chips row and index 2 the box; any change in the column's
        // child order breaks these helpers.
        return hostScreen(host).children.get(1);
    }

    public static Node sectionsBox(ComposeHostView host) {
        return hostScreen(host).children.get(2);
    }

    private static List<Node> chips(ComposeHostView host) {
        return chipsRow(host).children;
    }

    private static List<Node> columns(ComposeHostView host) {
        // The box's first child is the row, and its children are the columns; each column's
        // children are the sections shown in it, which sections() sums.
        return sectionsBox(host).children.get(0).children;
    }

    private static int sections(ComposeHostView host) {
        int count = 0;
        for (Node column : columns(host)) {
            count += column.children.size();
        }
        return count;
    }

    private static void tap(ComposeHostView host, Node chip) {
        long t = SystemClock.uptimeMillis();
        // Starts from the chip's centre in its own coordinates and adds each ancestor's x and y up
        // to the root, giving the point in the host view. E.g. a 100 by 40 chip at x 20 inside a
        // row at x 10, with nothing above offset, is tapped at x 50 + 20 + 10 = 80 and y 20.
        float x = chip.width / 2.0F, y = chip.height / 2.0F;
        for (Node n = chip; n != null; n = n.parent) {
            x += n.x;
            y += n.y;
        }
        // DOWN and UP share one time and point, so together they form a single tap; idle() then
        // lets the screen update before the caller counts sections.
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void chipsShowTheMainSections() {
        ComposeHostView host = show();
        // The launched screen keeps the device awake: FLAG_KEEP_SCREEN_ON must be set on its
        // window.
        assertTrue((((Activity) host.getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        List<String> labels = new ArrayList<>();
        for (Node chip : chips(host)) {
            // Each chip's label is the text of its first child.
            labels.add(chip.children.get(0).text.toString());
        }
        assertEquals(Arrays.asList("Deck A", "Mixer", "Deck B", "Playlist", "Waveform", "Soundboard", "Beat FX"), labels);
    }

    /** The screen starts with the mixer; on a two-column screen a chip adds its section, a second tap drops it. */
    @Test
    @Config(qualifiers = "w900dp-h600dp")
    public void tappingAChipShowsThenHidesItsSection() {
        ComposeHostView host = show();
        assertEquals(1, sections(host));
        // Index 3 is the Playlist chip, in the order checked by chipsShowTheMainSections.
        Node playlist = chips(host).get(3);
        tap(host, playlist);
        assertEquals(2, sections(host));
        tap(host, playlist);
        assertEquals(1, sections(host));
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp")
    public void narrowScreenHasOneColumn() {
        // At 600dp wide the box holds a single column.
        assertEquals(1, columns(show()).size());
    }

    private static void open(String link) {
        // Only create() runs, so onCreate handles the link without a resume; the controller is
        // still recorded so closeApp() destroys it.
        launched.add(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create());
    }

    /**
     * Encoded once for the class; its last argument comes back as serviceType after routing, and a
     * launch that tries to join it is refused with "bad host key".
     */
    private static final String JOIN = new Encoders(new byte[8], new byte[32], new byte[16], null, "10.0.0.2").encode();

    /** The screen of the activity launched last. */
    public static ComposeHostView lastShown() {
        // Meaningful only after some launch has been recorded; with an empty list get(-1) throws.
        MainActivity activity = launched.get(launched.size() - 1).get();
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The set MainActivity's launch hosts; AppState.endSet() ends it. */
    public static SetHandoverController hostedSet() {
        show();
        // A plain ACTION_MAIN launch is expected to start hosting, so the handover controller can
        // be read from AppState right after.
        return AppState.handover();
    }

    /** The set MainActivity's launch with a join link for invite joins as a guest. */
    public static SessionHost joinedSet(Encoders invite) {
        // The join runs while the VIEW link is handled during the launch; AppState.sessionHost()
        // then returns the guest session host.
        show(new Intent(Intent.ACTION_VIEW, Uri.parse(invite.encode())));
        return AppState.sessionHost();
    }

    /** Closes the activities launched here, so that no root starts a set again, and ends the set. */
    public static void closeApp() {
        for (ActivityController<MainActivity> controller : launched) {
            controller.destroy();
        }
        // The list is cleared so a later call, e.g. from clear() after a test already closed the
        // app, does not destroy the same controllers twice.
        launched.clear();
        AppState.endSet();
    }

    /** The service the app started last, run as the system runs it. */
    static LinkService startedLinkService() {
        // Takes the next service start the app requested and fails unless it targets LinkService;
        // with no start recorded, started is null and the next line throws. The service is then
        // built from that very intent.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LinkService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(LinkService.class, started).create().startCommand(0, 1).get();
    }

    @After
    public void clear() {
        closeApp();
        // Routing a link leaves its payload and route in these holders; resetting them keeps one
        // test's link from being seen by the next.
        AppState.pendingPayload.setValue(null);
        AppState.pendingRoute.setValue(null);
    }

    @Test
    public void joinLinkIsKeptAndRouted() {
        open(JOIN);
        // With no set hosted, opening the link keeps its decoded payload pending and selects
        // AuthRoute.
        assertEquals("10.0.0.2", ((Encoders) AppState.pendingPayload.getValue()).serviceType);
        assertSame(AuthRoute.INSTANCE, AppState.pendingRoute.getValue());
    }

    @Test
    public void launchHostsASetUntilItEnds() {
        SetHandoverController host = hostedSet();
        // After a handover this phone follows the set (StateContinuation 22 with the sink and the controller).
        assertSame(host, ((StateContinuation) host.getHandoverListener()).second);
        assertSame(AppState.sink(), ((StateContinuation) host.getHandoverListener()).first);
        LinkService service = startedLinkService();
        assertEquals("Hosting a set", LinkServiceTest.text(service.getSystemService(NotificationManager.class)));
        // Ending the set clears the handover and asks for LinkService to stop, seen as the next
        // stopped service.
        AppState.endSet();
        assertNull(AppState.handover());
        assertEquals(LinkService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void launchWithAJoinLinkJoinsThatSetAsAGuest() {
        Encoders invite = new Encoders(new byte[8], CryptoHelper.generateKeyPair().publicKey, new byte[16], null, "_tessera._udp");
        SessionHost guest = joinedSet(invite);
        // The guest uses the invite's host key, and joining consumes the pending payload, which is
        // null afterwards.
        assertArrayEquals(invite.hostKey, guest.config.hostKey);
        assertNull(AppState.handover());
        assertNull(AppState.pendingPayload.getValue());
        LinkService service = startedLinkService();
        assertEquals("Looking for the host", LinkServiceTest.text(service.getSystemService(NotificationManager.class)));
    }

    @Test
    public void aJoinLinkWithAnUnusableHostKeyHostsInstead() {
        // The join fails with "bad host key", no session host is left, and the launch hosts a set
        // instead.
        show(new Intent(Intent.ACTION_VIEW, Uri.parse(JOIN)));
        assertNull(AppState.sessionHost());
        assertEquals("bad host key", AppState.error.getValue());
        assertTrue(AppState.handover() != null);
    }

    @Test
    public void joinLinkIsIgnoredWhileHosting() {
        hostedSet();
        // While a set is hosted, a join link opened later is dropped and leaves no pending
        // payload.
        open(JOIN);
        assertNull(AppState.pendingPayload.getValue());
    }

    @Test
    public void resumeMarksAPendingSignInWithNothingRunningFailed() {
        LibraryCache library = AppState.library();
        // A sign-in marked SigningIn with a stored pending_state but no work running must end
        // SignedOut once setup() resumes the activity.
        library.authState.setValue(SigningIn.INSTANCE);
        ((SharedPreferences) library.preferenceStore.payload).edit().putString("pending_state", "s-1").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
    }
}
