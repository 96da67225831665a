package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * SessionController facade. Almost every call is forwarded to the session cache, the deck
 * controller or the automix manager.
 */
public final class AuthBridge implements SessionController {
    public LibraryCache session;
    public DeckController repository;
    public AutomixManager store;
    public MutableValueFlow loadingState;
    public MutableValueFlow logoutState;
    public MutableValueFlow uiState;

    static {
        // Reading these static lists forces AutomixManager and DeckController to initialise along
        // with this class.
        List automixDefaults = AutomixManager.DEFAULTS;
        List deckDefaults = DeckController.DEFAULTS;
    }

    @Override
    public final StateSlot playlists() {
        return session.playlistsFlow;
    }

    @Override
    public final void resetPlaylist() {
        store.mixNow();
    }

    @Override
    public final ValueFlow logoutState() {
        return logoutState;
    }

    @Override
    public final StateSlot loadRequests() {
        return repository.loadEvents;
    }

    @Override
    public final StateSlot selectedTrack() {
        return store.selectedTrack;
    }

    @Override
    public final StateSlot errorMessage() {
        return session.errorFlow;
    }

    @Override
    public final StateSlot status() {
        return session.statusFlow;
    }

    @Override
    public final void selectIndex(int index) {
        store.pickIndex(index);
    }

    @Override
    public final void startLoad(Deck deck, PageRequest request) {
        repository.startLoad(deck, request);
    }

    @Override
    public final void next() {
        store.checkAndSelectNext();
    }

    @Override
    public final void logout() {
        // The token is read before it is nulled, so the task launched at the end still receives
        // it.
        LibraryCache session = this.session;
        String accessToken = session.credentials.accessToken;
        session.credentials.accessToken = null;
        synchronized (session.lock) {
            session.generation++;
        }
        session.tokenStore.clear();
        MutableValueFlow authState = session.authState;
        SignedOut signedOut = SignedOut.INSTANCE;
        // Observers see SignedOut and empty playlists and tracks before the caches are cleared.
        authState.updateState(null, signedOut);
        MutableValueFlow playlists = session.playlists;
        DefaultValues2 empty = DefaultValues2.INSTANCE;
        playlists.updateState(null, empty);
        MutableValueFlow tracks = session.tracks;
        tracks.updateState(null, empty);
        session.playlistCache.clear();
        session.trackCache.clear();
        session.pageCache.clear();
        session.artworkCache.clear();
        session.loadedIds.clear();
        // This is launched last, after all local state is gone, and carries the captured token.
        CoroutineBuilders.launch(session.scope, null, null, new SessionTask(session, accessToken, null, (byte) 3), 3);
    }

    @Override
    public final StateSlot deckState() {
        return repository.state;
    }

    @Override
    public final void cancelLogin() {
        // Cancelling is skipped when no login job exists. The pending verifier and state are
        // always dropped.
        LibraryCache session = this.session;
        BackgroundJob loginJob = session.loginJob;
        if (loginJob != null) {
            loginJob.cancel(null);
        }
        session.tokenStore.clearPending();
        MutableValueFlow authState = session.authState;
        authState.updateState(null, SignedOut.INSTANCE);
    }

    @Override
    public final StateSlot tracks() {
        return session.tracksFlow;
    }

    @Override
    public final Object executeToken(String code, ContinuationBase continuation) {
        LibraryCache session = this.session;
        ExecutionContext dispatcher = DispatcherRegistry.DEFAULT;
        // Runs on BackgroundDispatcher and returns withContext's result, which can be a suspension
        // marker.
        return CoroutineBuilders.withContext(BackgroundDispatcher.INSTANCE, new SessionTask(null, session, code),
                continuation);
    }

    @Override
    public final StateSlot selectedId() {
        return session.selectedIdFlow;
    }

    @Override
    public final StateSlot authState() {
        return session.authStateFlow;
    }

    @Override
    public final void selectPlaylist(String id, boolean enabled) {
        AutomixManager store = this.store;
        // Enabling starts automix for id with empty defaults. Disabling ignores id.
        if (enabled) {
            List automixDefaults = AutomixManager.DEFAULTS;
            store.startAutomix(id, DefaultValues2.INSTANCE);
            return;
        }
        store.turnOff();
    }

    @Override
    public final void getPageTracks(String page, ArrayList trackMetas) {
        LibraryCache session = this.session;
        CoroutineBuilders.launch(session.scope, null, null, new PageTracksTask(trackMetas, session, null), 3);
    }

    @Override
    public final void refresh() {
        session.refresh();
    }

    @Override
    public final boolean isBackgroundProcessing() {
        // This always reports true.
        return true;
    }

    @Override
    public final ValueFlow uiState() {
        return uiState;
    }

    @Override
    public final StateSlot user() {
        return session.userFlow;
    }

    @Override
    public final ValueFlow loadingState() {
        return loadingState;
    }

    @Override
    public final void login(Context context) {
        LibraryCache session = this.session;
        TokenStore tokenStore = session.tokenStore;
        // A stored pending pair is reused, so a retried login sends the same verifier and state
        // that were saved earlier.
        Tuple2 pending = tokenStore.loadPending();
        AuthRequest request;
        // Reuse a pending login request, or create and store a fresh one
        if (pending != null) {
            String codeVerifier = (String) pending.first;
            String stateToken = (String) pending.second;
            SecureRandom random = AuthRequest.RANDOM;
            request = new AuthRequest(codeVerifier, stateToken);
        } else {
            Object randomRef = AuthRequest.RANDOM;
            // 48 random bytes give 64 URL-safe Base64 characters without padding (48 × 4 / 3).
            byte[] verifierBytes = new byte[48];
            SecureRandom random = AuthRequest.RANDOM;
            random.nextBytes(verifierBytes);
            String codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes);
            // 24 bytes give 32 characters. With the "s" prefix the state token is 33 characters
            // long.
            byte[] stateBytes = new byte[24];
            random.nextBytes(stateBytes);
            String encodedState = Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes);
            String stateToken = "s".concat(encodedState);
            request = new AuthRequest(codeVerifier, stateToken);
            // Only a newly made pair is saved. A reused one is already stored.
            tokenStore.savePending(codeVerifier, stateToken);
        }
        MutableValueFlow authState = session.authState;
        // SigningIn is set and the previous error is cleared before any browser is opened.
        authState.updateState(null, SigningIn.INSTANCE);
        session.errorState.setValue(null);
        String url = request.buildUrl(session.credentials.clientId, AuthConfig.redirectUri(session.context));
        try {
            TabIntentBuilder builder = new TabIntentBuilder();
            ((Intent) builder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            TabIntent tabIntent = builder.build();
            Uri uri = Uri.parse(url);
            Intent intent = (Intent) tabIntent.intent;
            intent.setData(uri);
            context.startActivity(intent, (Bundle) tabIntent.startBundle);
            return;
        } catch (Exception e) {
            session.startRemoteLogin(request, url.concat("&remote=1"));
            return;
        }
    }
}
