package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.util.function.BooleanSupplier;

import console.ConsoleServer;
import keystore.KeyStoreStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AuthUrlBuilder;
import unnamed.LibraryCache;
import unnamed.LibraryFactory;
import unnamed.SecureTokenCodec;
import unnamed.SetCacheLoader;
import unnamed.SignInCoroutine;
import unnamed.SignedIn;
import unnamed.SignedOut;

/** Library sign-in (jobs 4 to 7) against the console stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    private static final String AUTH = "{\"token\":\"tok-1\",\"expiresAt\":4102444800000,"
            + "\"account\":{\"name\":\"Dana\",\"email\":\"dana@example.com\"}}";
    private ConsoleServer server;
    private LibraryCache library;

    @Before
    public void setUp() throws Exception {
        KeyStoreStandIn.install();
        server = ConsoleServer.start().useAsConsole().setAccount("tok-1", AUTH);
        Application app = RuntimeEnvironment.getApplication();
        library = LibraryFactory.buildLibrary(app);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("tessera.console");
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) library.preferenceStore.payload;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The code exchange of a tessera://signin link, launched in the library's scope as the link handler does. */
    private void exchange(String code, String verifier) {
        BuildersKt.launch(library.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SignInCoroutine(library, code, verifier, null, (byte) 0));
    }

    @Test
    public void signInCodeIsExchangedAndTheTokenStored() throws Exception {
        library.preferenceStore.savePendingState("v-123", "s-1");
        Uri page = Uri.parse(new AuthUrlBuilder("v-123", "s-1").buildConnectUrl(server.baseUrl() + "/", "Pixel 8"));
        String code = server.signIn(page.getQueryParameter("challenge"));
        String verifier = (String) library.preferenceStore.consumePendingVerifier().getFirst();
        exchange(code, verifier);
        await(() -> library.authState.getValue() instanceof SignedIn);
        assertEquals("Dana", ((SignedIn) library.authState.getValue()).account.name);
        assertEquals("tok-1", library.apiClient.token);
        assertEquals("tok-1", SecureTokenCodec.decrypt(prefs().getString("token", null)));
        assertEquals("dana@example.com", prefs().getString("email", null));
        assertNull(prefs().getString("pending_state", null));
        assertTrue(server.tokens().contains("tok-1"));
        // Signing in starts a sync, which writes the library's track list.
        await(() -> new File(library.cacheDir, "tracks.json").exists());
    }

    @Test
    public void connectPageGetsAPlainDeviceName() {
        String url = new AuthUrlBuilder("v", "s").buildConnectUrl("https://console.test//", "Dana's Pixel (8) Pro, 2024 edition with a long name");
        assertTrue(url.startsWith("https://console.test/connect?challenge="));
        assertEquals("Danas Pixel 8 Pro 2024 edition with a lo", Uri.parse(url).getQueryParameter("device"));
        String none = new AuthUrlBuilder("v", "s").buildConnectUrl("https://console.test", " !? ");
        assertEquals("Android", Uri.parse(none).getQueryParameter("device"));
    }

    @Test
    public void pendingVerifierIsUsedOnceAndExpires() {
        SecureTokenCodec store = library.preferenceStore;
        store.savePendingState("v-1", "s-1");
        assertEquals("v-1", store.consumePendingVerifier().getFirst());
        assertNull(store.consumePendingVerifier());
        store.savePendingState("v-2", "s-2");
        prefs().edit().putLong("pending_at", System.currentTimeMillis() - 16 * 60 * 1000).commit();
        assertNull(store.loadPendingVerifier());
    }

    @Test
    public void refusedCodeLeavesTheLibrarySignedOut() throws Exception {
        exchange("c-unknown", "v-1");
        await(() -> library.errorMessageState.getValue() != null);
        assertEquals(SignedOut.INSTANCE, library.authState.getValue());
        assertEquals("This sign-in code isn't valid", library.errorMessageState.getValue());
        assertFalse(prefs().contains("token"));
    }

    @Test
    public void signOutTaskEndsTheTokenAndWipesTheCaches() throws Exception {
        server.addToken("tok-7");
        File cached = new File(library.cacheDir, "tracks.json");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        // What sign-out launches last, with the token it took from the client.
        BuildersKt.launch(library.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetCacheLoader(library, "tok-7", null, (byte) 3));
        await(() -> !server.tokens().contains("tok-7"));
        assertFalse(cached.exists());
    }

    @Test
    public void unauthorizedAnswerSignsOut() throws Exception {
        prefs().edit().putString("token", SecureTokenCodec.encrypt("gone")).apply();
        library.apiClient.token = "gone";
        library.requestSync();
        await(() -> library.errorMessageState.getValue() != null);
        assertEquals("Your library sign-in ended. Sign in again.", library.errorMessageState.getValue());
        assertEquals(SignedOut.INSTANCE, library.authState.getValue());
        assertNull(library.apiClient.token);
        assertFalse(prefs().contains("token"));
    }
}
