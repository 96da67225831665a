/*
 * Tests that a library cache loads what an earlier run left in its files at start, and that a sync
 * against a local console server stores ready tracks and sets, but drops its results when the
 * session version changes mid-sync. Each test instance starts its own server that accepts token
 * t1, builds the cache through library(), and closes the server and clears the console property
 * afterwards. awaitSync polls the cache's running flag until the sync has finished.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import console.ConsoleServer;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 1 (the library at start) and 8 (library sync) against the console stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibrarySyncTest {
    private final ConsoleServer server = start();

    /**
     * Any failure to start is rethrown as an AssertionError, so callers such as a field
     * initializer fail the test without declaring checked exceptions.
     */
    static ConsoleServer start() {
        try {
            return ConsoleServer.start().useAsConsole().addToken("t1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // Built the way the "library" task builds it, signed in with token t1.
    static LibraryCache library() {
        AppState.application = RuntimeEnvironment.getApplication();
        LibraryCache library = (LibraryCache) new LibraryFactory((byte) 14).invoke();
        // The token is set only after the cache is built, so what the cache loads while being
        // built comes from disk alone; syncs requested afterwards use t1, the token the server
        // accepts.
        library.apiClient.token = "t1";
        return library;
    }

    /**
     * Polls every 10 ms for at most 500 rounds, about 5 seconds, then asserts that the sync is no
     * longer running.
     */
    static void awaitSync(LibraryCache library) throws InterruptedException {
        for (int i = 0; i < 500 && library.syncRunning.get(); i++) {
            Thread.sleep(10);
        }
        assertFalse(library.syncRunning.get());
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty("tessera.console");
    }

    @Test
    public void libraryWrittenBeforeIsLoadedAtStart() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "library");
        dir.mkdirs();
        // Seeds a library on disk: one track and one set in the JSON files, plus a finished track
        // file "a" and a partial "b.part".
        Files.writeString(new File(dir, "tracks.json").toPath(), "[{\"id\":\"a\",\"title\":\"A\"}]");
        Files.writeString(new File(dir, "sets.json").toPath(), "[{\"id\":\"s\",\"name\":\"Set\",\"trackCount\":1}]");
        File tracks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tracks");
        tracks.mkdirs();
        new File(tracks, "a").createNewFile();
        new File(tracks, "b.part").createNewFile();

        LibraryCache library = library();
        assertEquals("A", ((PageRequest) ((List) library.trackState.getValue()).get(0)).title);
        assertEquals(1, ((SetSummary) ((List) library.setsState.getValue()).get(0)).trackCount);
        // Only "a" becomes a download entry, so the ".part" file is not counted as a downloaded
        // track.
        assertEquals(java.util.Set.of("a"), ((DownloadStates) library.albumState.getValue()).entries.keySet());
    }

    @Test
    public void syncWritesTracksAndSetsWithoutUploadingTracks() throws Exception {
        // Track b is still uploading; the assertions below expect it neither in the track list nor
        // in tracks.json.
        server.putTrack("a", "{\"id\":\"a\",\"title\":\"A\",\"status\":\"ready\"}")
                .putTrack("b", "{\"id\":\"b\",\"status\":\"uploading\"}")
                .putSet("s", "{\"id\":\"s\",\"name\":\"Set\"}", "{\"tracks\":[]}");
        LibraryCache library = library();
        library.requestSync();
        awaitSync(library);

        List tracks = (List) library.trackState.getValue();
        assertEquals(1, tracks.size());
        assertEquals("a", ((PageRequest) tracks.get(0)).id);
        assertEquals(1, library.statusState.getValue());
        String saved = Files.readString(new File(library.cacheDir, "tracks.json").toPath());
        assertTrue(saved.contains("\"a\"") && !saved.contains("uploading"));
        assertTrue(Files.readString(new File(library.cacheDir, "sets.json").toPath()).contains("\"Set\""));
    }

    @Test
    public void syncOutlivedByAVersionChangeIsDropped() throws Exception {
        server.putTrack("a", "{\"id\":\"a\"}").putSet("s", "{\"id\":\"s\",\"name\":\"Set\"}", "{\"tracks\":[]}");
        LibraryCache library = library();
        // Bumping sessionVersion when the sets request arrives makes the running sync stale, so
        // its results must not land: the track list stays empty, the status stays 0 and no
        // tracks.json is written.
        server.onRequest(request -> {
            if (request.equals("GET /api/sets")) {
                library.sessionVersion++;
            }
        });
        library.requestSync();
        awaitSync(library);

        assertTrue(((List) library.trackState.getValue()).isEmpty());
        assertEquals(0, library.statusState.getValue());
        assertFalse(new File(library.cacheDir, "tracks.json").exists());
    }
}
