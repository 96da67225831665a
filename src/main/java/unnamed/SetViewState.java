/*
 * Contract between the set screens and what backs them: StateFlows the screens collect for
 * playlists, tracks, login, loading and download state, and commands such as selectIndex,
 * startLoad, login and logout that they call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

/** What the set screens read and do; AuthBridge is the host's side of it. */
public interface SetViewState {
    StateFlow playlists();

    void resetPlaylist();

    StateFlow logoutState();

    StateFlow loadRequests();

    StateFlow selectedTrack();

    StateFlow errorMessage();

    StateFlow status();

    void selectIndex(int index);

    void startLoad(Deck deck, PageRequest request);

    void next();

    void logout();

    StateFlow deckState();

    void cancelLogin();

    StateFlow tracks();

    /**
     * Takes the caller's Continuation as its last argument, the shape of a Kotlin suspend
     * function, and returns an Object as the result for that caller.
     */
    Object executeToken(String code, Continuation continuation);

    StateFlow selectedId();

    StateFlow authState();

    void selectPlaylist(String id, boolean enabled);

    void getPageTracks(String page, ArrayList trackMetas);

    void refresh();

    boolean isHost();

    StateFlow pendingBrowserUrl();

    StateFlow hasPlaylist();

    StateFlow isRefreshing();

    StateFlow downloads();

    StateFlow audioStarted();

    StateFlow autoMixSupported();

    StateFlow uiState();

    StateFlow user();

    StateFlow loadingState();

    void login(Context context);
}
