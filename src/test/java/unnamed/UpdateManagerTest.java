/*
 * Drives UpdateManager against a ConsoleServer on the loopback address under Robolectric. Each
 * test seeds the server's latest-build JSON, and sometimes the APK bytes, runs a check and asserts
 * the resulting state; then it follows a download through the install-permission prompt to a
 * committed session, or feeds PackageInstaller statuses through InstallResult. The server starts
 * once per class and is set as the console before any test, and reset returns UpdateManager to
 * idle with no recorded check. UpdateOfferTest reuses APK, build, sha256 and await.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.provider.Settings;

import com.brariria.app.update.InstallResult;

import console.ConsoleServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {
    static final byte[] APK = "PK tessera build 2".getBytes(StandardCharsets.UTF_8);
    private static ConsoleServer console;
    private Application app;

    @BeforeClass
    public static void startConsole() throws Exception {
        console = ConsoleServer.start().useAsConsole();
    }

    @AfterClass
    public static void stopConsole() {
        console.close();
    }

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // UpdateManager's client is made once per sandbox, from tessera.console at that time.
        assertEquals(console.baseUrl(), UpdateManager.apiClient.baseUrl);
        UpdateManager.setState(IdleState2.INSTANCE);
        // Zero lets the next refreshState check at once. With a recent time, refreshState starts
        // no check, as the ten-minute test shows.
        UpdateManager.lastCheckTime = 0L;
    }

    static String build(long version, String sha256, String file) {
        // JSON in the shape of the app's build record, with sizeBytes always APK's length;
        // build(2, h, "tessera-2.apk") gives versionCode 2, versionName "2.0", sha256 h and file
        // "tessera-2.apk".
        return "{\"versionCode\":" + version + ",\"versionName\":\"" + version + ".0\",\"sha256\":\"" + sha256
                + "\",\"sizeBytes\":" + APK.length + ",\"file\":\"" + file + "\"}";
    }

    static String sha256(byte[] bytes) throws Exception {
        // Lowercase hex, the form the build JSON's sha256 field carries.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart, about ten seconds; the final assert makes a timeout
        // fail the test instead of returning quietly.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
            Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    private Resolvable check() throws InterruptedException {
        UpdateManager.refreshState(app);
        // Waits for checkInProgress to clear, so the state read next is this check's result.
        await(() -> !UpdateManager.checkInProgress.get());
        return UpdateManager.getState();
    }

    @Test
    public void noBuildIsNoUpdate() throws Exception {
        console.putLatestBuild(build(2, sha256(APK), "tessera-2.apk"));
        assertTrue(check() instanceof CheckingState);
        console.putLatestBuild(null);
        // Without this, the ten-minute limit would skip the second check and the earlier offer
        // would stand.
        UpdateManager.lastCheckTime = 0L;
        assertSame(IdleState2.INSTANCE, check());
    }

    @Test
    public void newerBuildIsOfferedAndCheckedAtMostEveryTenMinutes() throws Exception {
        console.putLatestBuild(build(2, sha256(APK), "tessera-2.apk"));
        UpdateInfo offered = check().getSource();
        assertEquals(2L, offered.versionCode);
        assertEquals("tessera-2.apk", offered.file);
        console.putLatestBuild(null);
        // lastCheckTime is now recent, so no check starts and the offer survives even though the
        // server has no build.
        UpdateManager.refreshState(app);
        assertFalse(UpdateManager.checkInProgress.get());
        assertSame(offered, UpdateManager.getState().getSource());
    }

    @Test
    public void unreadableBuildIsAnError() throws Exception {
        // The digest isn't hex and the file name leaves its directory, so the offer can't be read.
        console.putLatestBuild(build(2, "not a checksum", "../tessera-2.apk"));
        assertEquals("The console offered a build this app can't read", ((ErrorState) check()).message);
    }

    @Test
    public void downloadIsCheckedAndTheSessionCommittedOncePermitted() throws Exception {
        console.putBuildFile("tessera-2.apk", APK).putLatestBuild(build(2, sha256(APK), "tessera-2.apk"));
        UpdateInfo info = check().getSource();

        UpdateManager.requestUpdate(app, info);
        // With no install permission, requestUpdate stops at this error and opens the
        // unknown-sources settings for this package.
        assertEquals("Allow Tessera to install apps, then come back here.", ((ErrorState) UpdateManager.getState()).message);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.brariria.app", settings.getDataString());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SystemExtensions.lifecycleState.setValue(LifecycleState.RESUMED);
        // Once permission is granted and the app is resumed, refreshState carries on with the
        // download; a broadcast addressed to InstallResult shows that the session was committed.
        UpdateManager.refreshState(app);
        await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(InstallResult.class.getName())));
        assertTrue(UpdateManager.getState() instanceof PendingState);
        assertArrayEquals(APK, Files.readAllBytes(new File(app.getCacheDir(), "updates/tessera-2.apk").toPath()));
    }

    @Test
    public void wrongChecksumIsRefused() throws Exception {
        // The advertised digest is that of new byte[1], not of APK, so the downloaded bytes fail
        // the check.
        console.putBuildFile("tessera-3.apk", APK).putLatestBuild(build(3, sha256(new byte[1]), "tessera-3.apk"));
        UpdateInfo info = check().getSource();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateManager.requestUpdate(app, info);
        await(() -> UpdateManager.getState() instanceof ErrorState);
        assertEquals("The update didn't download. Check the internet and try again.", ((ErrorState) UpdateManager.getState()).message);
        // The refused download is not kept in cache/updates.
        assertFalse(new File(app.getCacheDir(), "updates/tessera-3.apk").exists());
    }

    private Resolvable installResult(Intent intent) {
        // InstallResult acts on the pending update, so each case starts from a PendingState
        // holding a blank UpdateInfo.
        PendingState pending = new PendingState();
        pending.info = new UpdateInfo();
        UpdateManager.setState(pending);
        new InstallResult().onReceive(app, intent);
        return UpdateManager.getState();
    }

    private static Intent status(int status) {
        return new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status);
    }

    @Test
    public void installResultStatuses() {
        Intent prompt = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        InstallReadyState ready = (InstallReadyState) installResult(
                status(PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, prompt));
        // The prompt is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((ready.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        UpdateManager.install(app, ready);
        assertEquals(prompt.getAction(), shadowOf(app).getNextStartedActivity().getAction());

        assertEquals("The update couldn't start. Try again.",
                ((ErrorState) installResult(status(PackageInstaller.STATUS_PENDING_USER_ACTION))).message);
        assertSame(IdleState2.INSTANCE, installResult(status(PackageInstaller.STATUS_SUCCESS)));
        // An aborted install goes back to CheckingState instead of showing an error.
        assertTrue(installResult(status(PackageInstaller.STATUS_FAILURE_ABORTED)) instanceof CheckingState);
        assertEquals("This build can't install over the one on this phone. Uninstall Tessera, then install the latest by hand.",
                ((ErrorState) installResult(status(PackageInstaller.STATUS_FAILURE_CONFLICT))).message);
        // An intent with no EXTRA_STATUS gets the generic install error.
        assertEquals("The update didn't install. Try again.", ((ErrorState) installResult(new Intent())).message);
    }
}
