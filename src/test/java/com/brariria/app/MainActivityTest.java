package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.AuthRoute;
import unnamed.ComposeHostView;
import unnamed.Encoders;
import unnamed.LibraryCache;
import unnamed.SignedOut;
import unnamed.SigningIn;
import unnamed.Node;

/** The sections screen in MainActivity, launched fresh: onCreate, handleIntent, onResume. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ComposeHostView show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The chips row, then the box of columns: root > column > [chips, box > row > columns].
    private static List<Node> chips(ComposeHostView host) {
        return host.root.children.get(0).children.get(0).children;
    }

    private static List<Node> columns(ComposeHostView host) {
        return host.root.children.get(0).children.get(1).children.get(0).children;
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
        float x = chip.x + chip.width / 2.0F, y = chip.y + chip.height / 2.0F;
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void chipsShowTheMainSections() {
        ComposeHostView host = show();
        assertTrue((((Activity) host.getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        List<String> labels = new ArrayList<>();
        for (Node chip : chips(host)) {
            labels.add(chip.children.get(0).text.toString());
        }
        assertEquals(Arrays.asList("Deck A", "Mixer", "Deck B", "Playlist", "Waveform", "Soundboard", "Beat FX"), labels);
    }

    @Test
    public void tappingAChipShowsThenHidesItsSection() {
        ComposeHostView host = show();
        assertEquals(3, sections(host));
        Node playlist = chips(host).get(3);
        tap(host, playlist);
        assertEquals(4, sections(host));
        tap(host, playlist);
        assertEquals(3, sections(host));
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp")
    public void narrowScreenHasOneColumn() {
        assertEquals(1, columns(show()).size());
    }

    private static void open(String link) {
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
    }

    private static final String JOIN = new Encoders(new byte[8], new byte[32], new byte[16], null, "10.0.0.2").encode();

    @After
    public void clear() {
        AppState.hosting.setValue(null);
        AppState.pendingPayload.setValue(null);
        AppState.pendingRoute.setValue(null);
    }

    @Test
    public void joinLinkIsKeptAndRouted() {
        open(JOIN);
        assertEquals("10.0.0.2", ((Encoders) AppState.pendingPayload.getValue()).serviceType);
        assertSame(AuthRoute.INSTANCE, AppState.pendingRoute.getValue());
    }

    @Test
    public void joinLinkIsIgnoredWhileHosting() {
        AppState.hosting.setValue(new Object());
        open(JOIN);
        assertNull(AppState.pendingPayload.getValue());
    }

    @Test
    public void resumeMarksAPendingSignInWithNothingRunningFailed() {
        LibraryCache library = AppState.library();
        library.authState.setValue(SigningIn.INSTANCE);
        ((SharedPreferences) library.preferenceStore.payload).edit().putString("pending_state", "s-1").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
    }
}
