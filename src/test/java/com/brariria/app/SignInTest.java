/*
 * Exercises library sign-in, sign-out and token loss against a ConsoleServer started once for the
 * class, checking LibraryCache's authState, selectedIdState and errorMessageState and the values
 * kept in its SharedPreferences. Each test installs the key store, takes the library from AppState
 * and wipes its preferences, so no stored token or pending sign-in carries over between tests.
 * Sign-in starts with AuthBridge.login: given MainActivity it records a browser intent whose data
 * is the connect page, and given a context whose startActivity throws it waits on the server's
 * claim instead. Much of the work ends on other threads, so results are awaited by polling.
 */
package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.function.BooleanSupplier;

import console.ConsoleServer;
import keystore.KeyStoreStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppState;
import unnamed.AuthBridge;
import unnamed.AuthUrlBuilder;
import unnamed.LibraryCache;
import unnamed.SecureTokenCodec;
import unnamed.SignedIn;
import unnamed.SignedOut;
import unnamed.SigningIn;

/** Library sign-in (jobs 4 to 7) in the running app against the console stand-in; links reach MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The body the server returns for token "tok-1"; the tests compare the token and the account
     * fields against it.
     */
    private static final String AUTH = "{\"token\":\"tok-1\",\"expiresAt\":4102444800000,"
            + "\"account\":{\"name\":\"Dana\",\"email\":\"dana@example.com\"}}";
    private static ConsoleServer server;
    /**
     * Reset in setUp for each test to the instance AppState.library() returns.
     */
    private LibraryCache library;

    /** Started before the app, which reads the console's address once. */
    @BeforeClass
    public static void startConsole() throws Exception {
        server = ConsoleServer.start().useAsConsole().setAccount("tok-1", AUTH);
    }

    @AfterClass
    public static void stopConsole() {
        server.close();
    }

    @Before
    public void setUp() {
        // Installed first in each test, before SecureTokenCodec encrypts or decrypts any token.
        KeyStoreStandIn.install();
        library = AppState.library();
        // commit() writes at once, so the cleared preferences are in place before the test body
        // runs.
        prefs().edit().clear().commit();
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) library.preferenceStore.payload;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10000 ms; the check is repeated in the assertion so a
        // timeout fails the test instead of passing silently.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private AuthBridge bridge() {
        // A fresh bridge tied to this test's library, so login and logout act on the state the
        // test inspects.
        AuthBridge bridge = new AuthBridge();
        bridge.session = library;
        return bridge;
    }

    /** Login where no browser opens, so the host's remote sign-in waits on /claim; its challenge. */
    private String loginThroughTheHost() {
        // startActivity throws, so no browser opens and login falls back to the remote sign-in;
        // the challenge is then read from the URL left in selectedIdState.
        bridge().login(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent, Bundle options) {
                throw new ActivityNotFoundException();
            }
        });
        return Uri.parse((String) library.selectedIdState.getValue()).getQueryParameter("challenge");
    }

    @Test
    public void hostClaimSignsIn() throws Exception {
        // The server signs in that challenge; success shows as SignedIn with selectedIdState
        // cleared, and the stored token decrypts to tok-1.
        server.signIn(loginThroughTheHost());
        await(() -> library.authState.getValue() instanceof SignedIn && library.selectedIdState.getValue() == null);
        assertEquals("tok-1", SecureTokenCodec.decrypt(prefs().getString("token", null)));
    }

    @Test
    public void cancelledHostClaimStopsWaiting() throws Exception {
        // A cancelled claim ends the wait: the pending URL is cleared, the state returns to
        // SignedOut with the timeout message, and the pending verifier is dropped.
        server.cancelSignIn(loginThroughTheHost());
        await(() -> library.selectedIdState.getValue() == null);
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
        assertEquals("That sign-in took too long. Try again.", library.errorMessageState.getValue());
        assertNull(library.preferenceStore.loadPendingVerifier());
    }

    @Test
    public void signInThroughTheConnectPageAndTheLink() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        bridge().login(app.get());
        Uri page = Shadows.shadowOf(app.get()).getNextStartedActivity().getData();
        // Only the part before '?' is compared, so the query parameters can vary; it must be the
        // server's base URL plus /connect.
        assertEquals(server.baseUrl() + "/connect", page.toString().substring(0, page.toString().indexOf('?')));
        assertSame(SigningIn.INSTANCE, library.authState.getValue());
        String code = server.signIn(page.getQueryParameter("challenge"));
        // The link carries the code the server issued for the page's challenge and the page's own
        // state; newIntent delivers it to the activity already running.
        app.newIntent(link("tessera://signin?code=" + code + "&state=" + page.getQueryParameter("state")));
        await(() -> library.authState.getValue() instanceof SignedIn);
        assertEquals("Dana", ((SignedIn) library.authState.getValue()).account.name);
        assertEquals("tok-1", SecureTokenCodec.decrypt(prefs().getString("token", null)));
        assertEquals("dana@example.com", prefs().getString("email", null));
        assertNull(prefs().getString("pending_state", null));
        // The server must list tok-1 among its tokens after sign-in.
        assertTrue(server.tokens().contains("tok-1"));
        // Signing in starts a sync, which writes the library's track list.
        await(() -> new File(library.cacheDir, "tracks.json").exists());
    }

    @Test
    public void retryReusesThePendingSignInUntilCancelled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AuthBridge bridge = bridge();
        bridge.login(activity);
        Uri first = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        // A second login while one is pending opens the same URL, so challenge and state are
        // reused; cancelLogin then resets to SignedOut and drops the verifier.
        bridge.login(activity);
        assertEquals(first, Shadows.shadowOf(activity).getNextStartedActivity().getData());
        bridge.cancelLogin();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
        assertNull(library.preferenceStore.loadPendingVerifier());
    }

    @Test
    public void connectPageGetsAPlainDeviceName() {
        // The device name keeps only letters, digits and spaces, so apostrophe, parentheses and
        // comma go, and it is cut at 40 characters. The doubled trailing slash of the base URL
        // collapses to a single one before connect.
        String url = new AuthUrlBuilder("v", "s").buildConnectUrl("https://console.test//", "Dana's Pixel (8) Pro, 2024 edition with a long name");
        assertTrue(url.startsWith("https://console.test/connect?challenge="));
        assertEquals("Danas Pixel 8 Pro 2024 edition with a lo", Uri.parse(url).getQueryParameter("device"));
        // A name with nothing left after cleaning, here only spaces and punctuation, falls back to
        // "Android".
        String none = new AuthUrlBuilder("v", "s").buildConnectUrl("https://console.test", " !? ");
        assertEquals("Android", Uri.parse(none).getQueryParameter("device"));
    }

    @Test
    public void linkWithAnotherStateOrFromHistoryIsIgnored() {
        library.preferenceStore.savePendingState("v-1", "s-1");
        library.authState.setValue(SigningIn.INSTANCE);
        // A link whose state s-2 differs from the saved s-1 is ignored, and so is a matching one
        // flagged as launched from history; SigningIn and the saved state survive both.
        Robolectric.buildActivity(MainActivity.class, link("tessera://signin?code=c-1&state=s-2")).create();
        Intent again = link("tessera://signin?code=c-1&state=s-1").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        Robolectric.buildActivity(MainActivity.class, again).create();
        assertSame(SigningIn.INSTANCE, library.authState.getValue());
        assertEquals("s-1", library.preferenceStore.loadPendingVerifier().getSecond());
    }

    @Test
    public void linkAfterTheVerifierExpiredTookTooLong() {
        library.preferenceStore.savePendingState("v-1", "s-1");
        // pending_at is moved 16 minutes into the past, past the verifier's lifetime, so even a
        // link with the matching state is refused as too slow.
        prefs().edit().putLong("pending_at", System.currentTimeMillis() - 16 * 60 * 1000).commit();
        Robolectric.buildActivity(MainActivity.class, link("tessera://signin?code=c-1&state=s-1")).create();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
        assertEquals("That sign-in took too long. Try again.", library.errorMessageState.getValue());
    }

    @Test
    public void linkWithoutACodeFails() {
        library.preferenceStore.savePendingState("v-1", "s-1");
        library.authState.setValue(SigningIn.INSTANCE);
        // A matching state without a code ends the sign-in: the state is SignedOut and
        // pending_state is removed.
        Robolectric.buildActivity(MainActivity.class, link("tessera://signin?state=s-1")).create();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
        assertNull(prefs().getString("pending_state", null));
    }

    @Test
    public void refusedCodeLeavesTheLibrarySignedOut() throws Exception {
        library.preferenceStore.savePendingState("v-1", "s-1");
        // Cleared first because the await below waits for any message at all to appear.
        library.errorMessageState.setValue(null);
        // c-unknown is not a code the server issued, so the exchange is refused and no token is
        // stored.
        Robolectric.buildActivity(MainActivity.class, link("tessera://signin?code=c-unknown&state=s-1")).create();
        await(() -> library.errorMessageState.getValue() != null);
        assertEquals(SignedOut.INSTANCE, library.authState.getValue());
        assertEquals("This sign-in code isn't valid", library.errorMessageState.getValue());
        assertFalse(prefs().contains("token"));
    }

    @Test
    public void signOutEndsTheTokenAndWipesTheCaches() throws Exception {
        server.addToken("tok-7");
        library.apiClient.token = "tok-7";
        // The token is set up by hand in both the client and the preferences, with a cache file
        // present, so each effect of logout can be checked.
        prefs().edit().putString("token", SecureTokenCodec.encrypt("tok-7")).commit();
        File cached = new File(library.cacheDir, "tracks.json");
        // mkdirs makes sure the cache directory exists, or createNewFile would fail.
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        bridge().logout();
        assertSame(SignedOut.INSTANCE, library.authState.getValue());
        assertNull(library.apiClient.token);
        assertFalse(prefs().contains("token"));
        // The server's token list is polled because the token is removed there only after logout
        // has returned.
        await(() -> !server.tokens().contains("tok-7"));
        assertFalse(cached.exists());
    }

    @Test
    public void unauthorizedAnswerSignsOut() throws Exception {
        // The server never registered "gone", so the sync below is answered as unauthorized.
        prefs().edit().putString("token", SecureTokenCodec.encrypt("gone")).commit();
        library.apiClient.token = "gone";
        // Cleared first so that the await below waits for the message this sync produces.
        library.errorMessageState.setValue(null);
        library.requestSync();
        await(() -> library.errorMessageState.getValue() != null);
        assertEquals("Your library sign-in ended. Sign in again.", library.errorMessageState.getValue());
        assertEquals(SignedOut.INSTANCE, library.authState.getValue());
        assertNull(library.apiClient.token);
        assertFalse(prefs().contains("token"));
    }
}
