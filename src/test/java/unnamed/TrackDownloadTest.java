/*
 * Downloads a track's original from a local console server through apiClient.downloadOriginal and
 * checks two paths. In the first, the download resumes from an existing ".part" file and ends with
 * the full bytes. In the second, a checksum that never matches gives up after two requests and
 * leaves nothing behind. The helper track registers the audio and its details, including size and
 * SHA-256, then fetches the TrackDetail that the download takes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import console.ConsoleServer;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 10: a track's original file, resumed and checked against its SHA-256. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackDownloadTest {
    private final ConsoleServer server = LibrarySyncTest.start();
    private final LibraryCache library = LibrarySyncTest.library();
    /**
     * Filled with seed 7 in the initializer, so every run gets the same 200000 bytes.
     */
    private final byte[] audio = new byte[200000];

    {
        new Random(7).nextBytes(audio);
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty("tessera.console");
    }

    private TrackDetail track(String sha256) throws Exception {
        server.putOriginal("a", audio).putTrack("a", "{\"id\":\"a\",\"sizeBytes\":" + audio.length + ",\"sha256\":\"" + sha256 + "\"}");
        // The sizeBytes and sha256 served here are what the downloaded file is checked against.
        return library.fetchTrack("a", "details/a.json");
    }

    @Test
    public void partFileIsResumedAndChecked() throws Exception {
        // The hex of the real SHA-256 of audio, so this download passes the check.
        TrackDetail detail = track(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(audio)));
        File file = library.trackFile("a");
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        // A part file holding the first 1000 bytes stands for an interrupted download.
        Files.write(part.toPath(), java.util.Arrays.copyOf(audio, 1000));
        List<Long> done = new ArrayList<>();

        library.apiClient.downloadOriginal(detail, file, (bytes, total) -> done.add(bytes));
        // The first progress report is 1000 bytes: the download counts from the existing part
        // rather than from zero.
        assertEquals(1000L, (long) done.get(0));
        assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        assertFalse(part.exists());
    }

    @Test
    public void badChecksumFailsAfterTwoTries() throws Exception {
        TrackDetail detail = track("00");
        List<String> requests = new ArrayList<>();
        // Registered after track(), so only the download's own requests are counted.
        server.onRequest(requests::add);
        File file = library.trackFile("a");

        Exception e = assertThrows(Exception.class, () -> library.apiClient.downloadOriginal(detail, file, (bytes, total) -> { }));
        assertEquals("The downloaded file didn't match the one in your library", e.getMessage());
        // "00" never matches, so the download is tried twice before it fails.
        assertEquals(2, requests.size());
        assertFalse(file.exists() || new File(file.getPath() + ".part").exists());
    }
}
