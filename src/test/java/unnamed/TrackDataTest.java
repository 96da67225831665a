/*
 * Exercises the library cache against a local console server: a track map fetched in the
 * background and then revalidated by ETag, level files checked on load, and a set's track list
 * served from its cached copy once the console refuses the token. JUnit builds a new instance for
 * each test, so each test gets its own server and cache from the fields, and stop closes the
 * server afterwards. Background and suspending work is reached either by polling (await, or the
 * pending-refresh loop) or through runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import console.ConsoleServer;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: track maps and levels from the console, cached under files/. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackDataTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final LibraryCache library = LibrarySyncTest.library();

    @After
    public void stop() {
        server.close();
        // System properties are JVM-wide, so clearing this one keeps its value from reaching later
        // tests.
        System.clearProperty("tessera.console");
    }

    static Object await(Deferred deferred) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds, about five seconds; getCompleted then throws
        // if the deferred is still running, which fails the test instead of hanging it.
        for (int i = 0; i < 500 && !deferred.isCompleted(); i++) {
            Thread.sleep(10);
        }
        return deferred.getCompleted();
    }

    @Test
    public void mapIsFetchedThenRevalidatedWith304() throws Exception {
        server.putMap("a", "{\"version\":1,\"beats\":[0.0,500.0]}");
        library.refreshIfNeeded("a");
        // refreshIfNeeded only starts the fetch; the map is in memoryCache once pendingRefreshes
        // has drained.
        for (int i = 0; i < 500 && !library.pendingRefreshes.isEmpty(); i++) {
            Thread.sleep(10);
        }
        SavedTrackMap saved = (SavedTrackMap) library.memoryCache.get("a");
        assertEquals(server.mapEtag("a"), saved.etag);
        File file = new File(library.jsonDir, "a.json");
        // With the cached file deleted, any later write would show up as a new file, and the test
        // expects isStale to stay false even without it.
        assertTrue(file.delete());
        assertFalse(library.isStale("a"));

        // Same ETag: the 304 keeps the record and writes nothing.
        library.syncRecord("a", true);
        assertEquals(saved, library.memoryCache.get("a"));
        assertFalse(file.exists());
    }

    @Test
    public void levelsAreCheckedAndKept() throws Exception {
        server.putLevels("a", new byte[]{1, 10, 20, 30, 40}).putLevels("b", new byte[]{1, 10});
        WaveformData levels = (WaveformData) await(library.loadDeferred("a"));
        // Of the five bytes served for "a", the last four split into low {10, 20} and high {30,
        // 40}; readBin returns the same levels as the load.
        assertArrayEquals(new byte[]{10, 20}, levels.low);
        assertArrayEquals(new byte[]{30, 40}, library.readBin("a").high);

        // "b" carries only two bytes, so it fails the check: the load yields null and nothing is
        // kept, yet loadedFlags still gains an entry for "b".
        assertNull(await(library.loadDeferred("b")));
        assertNull(library.readBin("b"));
        assertTrue(library.loadedFlags.containsKey("b"));
    }

    private List setTracks(String key) throws Exception {
        // tracksForSet is a suspend function; runBlocking supplies its Continuation and blocks
        // until the list is ready.
        return (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> library.tracksForSet(key, (Continuation) c));
    }

    @Test
    public void setFallsBackToItsCachedCopy() throws Exception {
        server.putSet("s", "{\"id\":\"s\",\"name\":\"S\"}", "{\"tracks\":[{\"id\":\"a\"},{\"id\":\"b\",\"status\":\"uploading\"}]}");
        List tracks = setTracks("s");
        // Of the two tracks served, the one with status "uploading" is left out, so one remains.
        assertEquals(1, tracks.size());

        // A token the console refuses signs out; the set then comes from its cached file.
        library.apiClient.token = "refused";
        assertEquals(tracks, setTracks("s"));
        assertEquals(SignedOut.INSTANCE, library.authState.getValue());
        // "other" was never fetched, so it has no cached copy and the console's refusal surfaces
        // as HttpStatusException.
        assertThrows(HttpStatusException.class, () -> setTracks("other"));
    }
}
