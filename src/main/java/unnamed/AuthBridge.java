/*
 * Implements SetViewState by handing out flows from LibraryCache, DeckController and
 * AutomixManager and forwarding actions to them. logout and login work on the session directly.
 * logout drops and erases the token, clears the flows and caches, then launches a SetCacheLoader
 * with the old token. login reuses or creates a stored verifier and state pair, sets the auth
 * state to SigningIn and opens a connect URL in a custom tab, falling back to session.select if
 * that fails. Several flows are fixed constants shared by every instance.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * SetViewState facade. Almost every call is forwarded to the session cache, the deck
 * controller or the automix manager.
 */
public final class AuthBridge implements SetViewState {
    public LibraryCache session;
    public DeckController repository;
    public AutomixManager store;
    public MutableStateFlow loadingState;
    public MutableStateFlow logoutState;
    public MutableStateFlow uiState;

    static {
        // Reading these static fields makes AutomixManager and DeckController initialize as part
        // of this class's own initialization.
        List automixDefaults = AutomixManager.DECKS;
        List deckDefaults = DeckController.decks;
    }

    @Override
    public final StateFlow playlists() {
        return session.setsFlow;
    }

    @Override
    public final void resetPlaylist() {
        store.mixNow();
    }

    @Override
    public final StateFlow logoutState() {
        return logoutState;
    }

    @Override
    public final StateFlow loadRequests() {
        return repository.loadEvents;
    }

    @Override
    public final StateFlow selectedTrack() {
        return store.selectedTrack;
    }

    @Override
    public final StateFlow errorMessage() {
        return session.errorMessageFlow;
    }

    @Override
    public final StateFlow status() {
        return session.statusFlow;
    }

    @Override
    public final void selectIndex(int index) {
        store.pickIndex(index);
    }

    @Override
    public final void startLoad(Deck deck, PageRequest request) {
        repository.load(deck, request);
    }

    @Override
    public final void next() {
        store.queueNext();
    }

    @Override
    public final void logout() {
        LibraryCache session = this.session;
        // The token is captured before it is nulled, so the SetCacheLoader launched at the end
        // still receives it.
        String accessToken = session.apiClient.token;
        session.apiClient.token = null;
        // The increment is done while holding the cacheDir monitor, so it cannot interleave with
        // another update made under that same lock.
        synchronized (session.cacheDir) {
            session.sessionVersion++;
        }
        session.preferenceStore.clearToken();
        MutableStateFlow authState = session.authState;
        SignedOut signedOut = SignedOut.INSTANCE;
        authState.setValue(signedOut);
        MutableStateFlow playlists = session.setsState;
        // One empty list is published to both the sets flow and the track flow.
        List empty = CollectionsKt.emptyList();
        playlists.setValue(empty);
        MutableStateFlow tracks = session.trackState;
        tracks.setValue(empty);
        // Clears the memory, track, fetch-time, cover and disk-key stores, so no entry from before
        // logout stays in them.
        session.memoryCache.clear();
        session.trackCache.clear();
        session.lastFetchTimes.clear();
        session.coverCache.clear();
        session.diskKeys.clear();
        // The byte 3 and the captured token go to SetCacheLoader; the coroutine runs on
        // session.scope and logout returns without waiting for it.
        BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCacheLoader(session, accessToken, null, (byte) 3));
    }

    @Override
    public final StateFlow deckState() {
        return repository.stateEvents;
    }

    @Override
    public final void cancelLogin() {
        LibraryCache session = this.session;
        // Cancels a running refreshJob with a null cause; with no job, only the verifier is
        // consumed and the state is set to SignedOut.
        Job loginJob = session.refreshJob;
        if (loginJob != null) {
            loginJob.cancel(null);
        }
        session.preferenceStore.consumePendingVerifier();
        MutableStateFlow authState = session.authState;
        authState.setValue(SignedOut.INSTANCE);
    }

    @Override
    public final StateFlow tracks() {
        return session.tracksFlow;
    }

    @Override
    public final Object executeToken(String code, Continuation continuation) {
        LibraryCache session = this.session;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Runs on Dispatchers.IO and returns withContext's result, which can be a suspension
        // marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new SetCacheLoader(null, session, code),
                continuation);
    }

    @Override
    public final StateFlow selectedId() {
        return session.selectedIdFlow;
    }

    @Override
    public final StateFlow authState() {
        return session.authFlow;
    }

    @Override
    public final void selectPlaylist(String id, boolean enabled) {
        AutomixManager store = this.store;
        // When enabled, automix starts for id with an empty list; otherwise turnOff is called and
        // id plays no part.
        if (enabled) {
            List automixDefaults = AutomixManager.DECKS;
            store.startAutomix(id, CollectionsKt.emptyList());
            return;
        }
        store.turnOff();
    }

    @Override
    public final void getPageTracks(String page, ArrayList trackMetas) {
        LibraryCache session = this.session;
        // trackMetas and the session go to a PageLoadContinuation launched on session.scope, and
        // the call returns at once.
        BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageLoadContinuation(trackMetas, session, null));
    }

    @Override
    public final void refresh() {
        session.requestSync();
    }

    @Override
    public final boolean isHost() {
        return true;
    }

    // The host has the playlist itself and opens its sign-in in its own browser.
    static final StateFlow NO_URL = StateFlowKt.MutableStateFlow(null);
    /**
     * These shared single-value flows are not written anywhere in this class, so collectors always
     * see the same value.
     */
    static final StateFlow TRUE = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    static final StateFlow FALSE = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final StateFlow pendingBrowserUrl() {
        return NO_URL;
    }

    @Override
    public final StateFlow hasPlaylist() {
        return TRUE;
    }

    @Override
    public final StateFlow isRefreshing() {
        return session.libraryFlow;
    }

    @Override
    public final StateFlow downloads() {
        return session.albumFlow;
    }

    @Override
    public final StateFlow audioStarted() {
        return TRUE;
    }

    @Override
    public final StateFlow autoMixSupported() {
        // The choice depends only on whether store is non-null when the call is made, returning
        // the shared TRUE or FALSE flow.
        return store != null ? TRUE : FALSE;
    }

    @Override
    public final StateFlow uiState() {
        return uiState;
    }

    @Override
    public final StateFlow user() {
        // user and authState return the same session.authFlow.
        return session.authFlow;
    }

    @Override
    public final StateFlow loadingState() {
        return loadingState;
    }

    @Override
    public final void login(Context context) {
        LibraryCache session = this.session;
        SecureTokenCodec tokenStore = session.preferenceStore;
        Pair pending = tokenStore.loadPendingVerifier();
        AuthUrlBuilder request;
        // Reuse a pending login request, or create and store a fresh one
        if (pending != null) {
            String codeVerifier = (String) pending.getFirst();
            String stateToken = (String) pending.getSecond();
            SecureRandom random = AuthUrlBuilder.RANDOM;
            request = new AuthUrlBuilder(codeVerifier, stateToken);
        } else {
            Object randomRef = AuthUrlBuilder.RANDOM;
            // A fresh request draws 48 random bytes for the verifier and 24 for the state, each
            // encoded as URL-safe Base64 without padding: 48 bytes give 64 characters and 24 give
            // 32, so with its "s" prefix the state token is 33 characters.
            byte[] verifierBytes = new byte[48];
            SecureRandom random = AuthUrlBuilder.RANDOM;
            random.nextBytes(verifierBytes);
            String codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes);
            byte[] stateBytes = new byte[24];
            random.nextBytes(stateBytes);
            String encodedState = Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes);
            String stateToken = "s".concat(encodedState);
            request = new AuthUrlBuilder(codeVerifier, stateToken);
            // Only a newly created pair is saved; a reused pair came from this same store.
            tokenStore.savePendingState(codeVerifier, stateToken);
        }
        MutableStateFlow authState = session.authState;
        authState.setValue(SigningIn.INSTANCE);
        session.errorMessageState.setValue(null);
        // A missing device_name setting becomes an empty string before the URL is built from the
        // API base URL.
        String deviceName = Settings.Global.getString(session.context.getContentResolver(), "device_name");
        String url = request.buildConnectUrl(session.apiClient.baseUrl, deviceName == null ? "" : deviceName);
        try {
            // The custom-tabs title-visibility extra is set to 1 on the builder's intent before
            // build is called.
            TabIntentBuilder builder = new TabIntentBuilder();
            ((Intent) builder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            TabIntent tabIntent = builder.build();
            Uri uri = Uri.parse(url);
            Intent intent = (Intent) tabIntent.intent;
            intent.setData(uri);
            context.startActivity(intent, (Bundle) tabIntent.startBundle);
            return;
        } catch (Exception e) {
            // Any exception while building or launching the tab sends the same request to
            // session.select, with "&remote=1" appended to the URL; the auth state stays SigningIn
            // on both paths.
            session.select(request, url.concat("&remote=1"));
            return;
        }
    }
}
