package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brariria.app.MainActivityTest;
import com.brariria.app.update.InstallResult;

import console.ConsoleServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update offer in the host screen's settings sheet, from MainActivity's launch (jobs 39, 40). */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {
    private static ConsoleServer console;

    @BeforeClass
    public static void startConsole() throws Exception {
        console = ConsoleServer.start().useAsConsole();
    }

    @AfterClass
    public static void stopConsole() {
        console.close();
    }

    @After
    public void closeApp() {
        MainActivityTest.closeApp();
        UpdateManager.setState(IdleState2.INSTANCE);
        UpdateManager.lastCheckTime = 0L;
    }

    // MainActivity's launch checks for an update (onResume); then the settings sheet is opened.
    private static ComposeHostView settingsSheet() throws Exception {
        ComposeHostView host = MainActivityTest.show();
        UpdateManagerTest.await(() -> !UpdateManager.checkInProgress.get());
        SyncTest.tap(host, "Settings");
        return host;
    }

    @Test
    public void newerBuildIsOfferedAndItsButtonInstallsIt() throws Exception {
        byte[] apk = UpdateManagerTest.APK;
        console.putBuildFile("tessera-2.apk", apk).putLatestBuild(UpdateManagerTest.build(2, UpdateManagerTest.sha256(apk), "tessera-2.apk"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ComposeHostView host = settingsSheet();
        assertTrue(SyncTest.texts(host.root, new ArrayList<>()).contains("Tessera 2.0 is available."));
        SyncTest.tap(host, "Update");
        // The session is committed (only from PendingState) with InstallResult as its receiver. The host's
        // installer answers with no status; the main looper delivers it, maybe already in tap's idle.
        UpdateManagerTest.await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(InstallResult.class.getName())));
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getCacheDir(), "updates/tessera-2.apk").toPath()));
        // The installer's result, once the main looper has it, shows its text with the button to try again.
        UpdateManagerTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return SyncTest.texts(host.root, new ArrayList<>()).containsAll(List.of("The update didn't install. Try again.", "Update"));
        });
    }

    @Test
    public void noNewerBuildOffersNothing() throws Exception {
        console.putLatestBuild(null);
        List<String> shown = SyncTest.texts(settingsSheet().root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("This device"));
        assertFalse(shown.toString(), shown.contains("Update"));
    }
}
