/*
 * Runs the stem download coroutine directly, blocking until it ends, against a local console
 * server. download builds a StemDownloadLambda for track "a", with a progress callback that does
 * nothing and a save callback that records each finished file in saved. One test leaves an 8-byte
 * .part file, as a cut-off download would, and checks that the finished file is whole. The other
 * serves bytes without the FLAC header and expects an error and no .part file left.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import console.ConsoleServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: one stem downloaded into stems/<track>/<stem>.flac. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StemDownloadTest {
    /**
     * Instance fields, so each test gets its own server and library and the server is closed after
     * each test.
     */
    private final ConsoleServer server = LibrarySyncTest.start();
    private final LibraryCache library = LibrarySyncTest.library();
    private final ArrayList<File> saved = new ArrayList<>();

    @After
    public void stop() {
        server.close();
        System.clearProperty("tessera.console");
    }

    private void download(String stem) throws Exception {
        // runBlocking returns only once the coroutine ends, so saved files and any thrown
        // exception are seen by the caller.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StemDownloadLambda(library, "a", stem,
                (id, progress) -> Unit.INSTANCE, (id, file) -> {
                    saved.add((File) file);
                    return Unit.INSTANCE;
                },
                new ConcurrentHashMap(), new ArrayList(), null));
    }

    @Test
    public void stemIsResumedIntoItsFlacFile() throws Exception {
        byte[] flac = "fLaC and the rest of the stem".getBytes(StandardCharsets.US_ASCII);
        server.putStem("a", "drums", flac);
        File part = new File(library.flacDir, "a/drums.flac.part");
        part.getParentFile().mkdirs();
        // The first 8 bytes are "fLaC and", so the download has to bring the rest of the stem
        // after them.
        Files.write(part.toPath(), java.util.Arrays.copyOf(flac, 8));

        download("drums");
        File file = new File(library.flacDir, "a/drums.flac");
        assertEquals(file, saved.get(0));
        assertArrayEquals(flac, Files.readAllBytes(file.toPath()));
        // One file is listed for the track, so the .part does not remain beside the finished file.
        assertEquals(1, library.listFlacFiles("a").size());
    }

    @Test
    public void stemWithoutFlacHeaderIsRejected() throws Exception {
        // These bytes start with "RIFF", not the "fLaC" header.
        server.putStem("a", "bass", "RIFF....WAVE".getBytes(StandardCharsets.US_ASCII));
        Exception e = assertThrows(Exception.class, () -> download("bass"));
        assertEquals("A downloaded stem wasn't the one in your library", e.getMessage());
        assertFalse(new File(library.flacDir, "a/bass.flac.part").exists());
    }
}
