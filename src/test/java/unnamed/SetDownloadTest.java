/*
 * Downloads a set's tracks end to end against a local console server. The test stocks the server
 * with track "a": its original audio with size and SHA-256, one drums stem, a beat map and level
 * bytes. It then opens the app and passes the track's id to the mix-settings bridge's
 * getPageTracks. It polls the library's download states until "a" reads completed and checks the
 * saved bytes, then polls again until the map and levels are in, and last checks the stem file.
 * The console starts once for the class, before any app is shown, and the tessera.console property
 * is cleared when the class ends.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brariria.app.MainActivityTest;

import console.ConsoleServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16's Download button (AuthBridge.getPageTracks): the chosen set's missing tracks are downloaded
 * with their stems, then their maps and levels are fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class SetDownloadTest {
    /**
     * Static, so one server outlives each test's app and is closed once after all of them.
     */
    private static ConsoleServer server;

    /** Started before the app, which reads the console's address once. */
    @BeforeClass
    public static void startConsole() {
        server = LibrarySyncTest.start();
    }

    @AfterClass
    public static void stopConsole() {
        // Closing the server and clearing the property keep later test classes from reaching this
        // console.
        server.close();
        System.clearProperty("tessera.console");
    }

    @After
    public void endSet() {
        // Each test shows the app, so it is closed after every test to leave none open for the
        // next.
        MainActivityTest.closeApp();
    }

    @Test
    public void missingTracksAreDownloadedAndMarkedDone() throws Exception {
        // Seed 3 gives the same 5000 bytes on every run. Their SHA-256, in lowercase hex, goes
        // into the track record below, so the record matches the bytes the server serves.
        byte[] audio = new byte[5000];
        new Random(3).nextBytes(audio);
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(audio));
        // sizeBytes 5000 equals the array's length, and stemNames lists the one stem served next.
        server.putOriginal("a", audio).putTrack("a", "{\"id\":\"a\",\"sizeBytes\":5000,\"sha256\":\"" + sha256
                + "\",\"stemNames\":[\"drums\"],\"stemsStatus\":\"ready\"}");
        byte[] stem = "fLaC and the rest of the stem".getBytes(StandardCharsets.US_ASCII);
        server.putStem("a", "drums", stem);
        // The assertion below expects 30 and 40, the last two of these five bytes, back as the
        // levels' high part.
        server.putMap("a", "{\"version\":1,\"beats\":[0.0,500.0]}").putLevels("a", new byte[]{1, 10, 20, 30, 40});
        MainActivityTest.show();
        AuthBridge bridge = AppState.handover().getMixSettings();
        LibraryCache library = bridge.session;
        library.apiClient.token = "t1";

        bridge.getPageTracks("s", new ArrayList<>(List.of("a")));
        // At most 250 polls of 20 ms, about 5 s. If the track never completes, the assertion after
        // the loop fails with its last state instead of the test hanging.
        for (int i = 0; i < 250 && ((DownloadStates) library.albumState.getValue()).stateOf("a") != DownloadCompleted.INSTANCE; i++) {
            Thread.sleep(20);
        }
        assertEquals(DownloadCompleted.INSTANCE, ((DownloadStates) library.albumState.getValue()).stateOf("a"));
        assertArrayEquals(audio, Files.readAllBytes(library.trackFile("a").toPath()));
        // Then its map and levels are brought into the library.
        for (int i = 0; i < 250 && (library.memoryCache.get("a") == null || library.readBin("a") == null); i++) {
            Thread.sleep(20);
        }
        assertEquals(server.mapEtag("a"), ((SavedTrackMap) library.memoryCache.get("a")).etag);
        assertArrayEquals(new byte[]{30, 40}, library.readBin("a").high);
        // The track's stems were fetched before that step.
        assertArrayEquals(stem, Files.readAllBytes(new File(library.flacDir, "a/drums.flac").toPath()));
    }
}
