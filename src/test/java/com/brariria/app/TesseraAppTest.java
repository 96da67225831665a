/*
 * Starts the application in a simulated Android runtime and checks what its onCreate does at each
 * process start. It drops stored settings except one kept key, writes an uncaught exception to
 * crash.txt before handing it to the previous handler, uploads a leftover crash report with recent
 * exit reasons and deletes the file only when the upload succeeds, and reports a main thread that
 * stops answering. Each test calls onCreate itself to stand for a new start. awaitStartTasks then
 * waits for the named background threads the start launches, so their writes don't race the
 * assertions.
 */
package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import unnamed.AppState;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = TesseraApp.class)
public class TesseraAppTest {

    @Test
    public void startDropsOldSettings() throws Exception {
        TesseraApp app = (TesseraApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        // Four of these keys are old settings; only the int under kept is expected to survive the
        // next start.
        prefs.edit().putBoolean("bridge", true).putBoolean("allow_relays", true)
                .putFloat("press_lo", 0.2f).putFloat("press_typical", 0.5f).putInt("kept", 3).commit();
        // The next start of the process.
        app.onCreate();
        // onCreate is expected to give SettingsStore this same SharedPreferences instance, so the
        // store and the test work on one object.
        assertSame(prefs, SettingsStore.prefs);
        assertEquals(Collections.singleton("kept"), prefs.getAll().keySet());
        // The "library" task builds the process-wide library.
        awaitStartTasks();
        assertTrue(AppState.library.isInitialized());
    }

    @Test
    public void uncaughtExceptionIsWrittenThenHandedOn() throws Exception {
        TesseraApp app = (TesseraApp) RuntimeEnvironment.getApplication();
        List<Throwable> handedOn = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before onCreate, so the handler the app sets up finds this recorder as the one
        // to hand exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        IllegalStateException thrown = new IllegalStateException("deck went away");
        try {
            app.onCreate();
            awaitStartTasks();
            // An unhandled throw on a plain thread reaches the default handler, which the app
            // replaced during onCreate.
            Thread worker = new Thread(() -> { throw thrown; }, "worker");
            worker.start();
            worker.join();
        } finally {
            // Restored in finally so later tests in the same JVM keep the original handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.txt").toPath()));
        assertTrue(text, text.startsWith("Tessera 1.0 (1) on Android "));
        // The thread's name line comes before the exception's toString, so the report says where
        // the exception came from.
        assertTrue(text, text.contains("\nthread worker\njava.lang.IllegalStateException: deck went away\n"));
        assertTrue(handedOn.contains(thrown));
    }

    @Test
    public void crashIsUploadedOnTheNextStartAndKeptWhenTheUploadFails() throws Exception {
        TesseraApp app = (TesseraApp) RuntimeEnvironment.getApplication();
        File crash = new File(app.getFilesDir(), "crash.txt");
        Files.write(crash.toPath(), "Tessera 1.0\nthread main\nboom".getBytes());
        // The console property names an address where nothing answers, so this first upload fails.
        System.setProperty("tessera.console", "http://127.0.0.1:9");
        try {
            app.onCreate();
            awaitStartTasks();
            // The failed upload leaves the file in place for a later start.
            assertTrue(crash.exists());
            try (console.ConsoleServer server = console.ConsoleServer.start().useAsConsole()) {
                ActivityManager am = app.getSystemService(ActivityManager.class);
                // Two exit records: REASON_ANR, whose platform constant is 6, and
                // REASON_USER_REQUESTED, whose constant is 10.
                Shadows.shadowOf(am).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                        .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(2000).setDescription("input").build());
                Shadows.shadowOf(am).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                        .setReason(ApplicationExitInfo.REASON_USER_REQUESTED).setTimestamp(3000).build());
                // A second start, now with a reachable console, retries the upload.
                app.onCreate();
                awaitStartTasks();
                assertFalse(crash.exists());
                // The freeze watch may post its own report too, so the crash report is looked up.
                List<String> reports = server.crashReports();
                // The uploaded report is the saved text, a ---- separator, then the exit lines;
                // the ANR at timestamp 2000 appears as exit reason 6 status 0 at 2000.
                assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("Tessera 1.0\nthread main\nboom\n\n----\n\nexit reason 6 status 0 at 2000 ")));
                // The user-requested exit, reason 10, is left out of the report.
                assertFalse(reports.toString(), reports.stream().anyMatch(r -> r.contains("exit reason 10")));
            }
        } finally {
            System.clearProperty("tessera.console");
        }
    }

    @Test
    public void mainThreadThatDoesNotAnswerIsReported() throws Exception {
        TesseraApp app = (TesseraApp) RuntimeEnvironment.getApplication();
        try (console.ConsoleServer server = console.ConsoleServer.start().useAsConsole()) {
            // The test holds the main looper, so the watch's ping is not answered.
            app.onCreate();
            // Polls up to 100 times at 100 ms, about 10 s, giving the watch time to notice the 5 s
            // freeze and upload its report.
            for (int i = 0; i < 100 && server.crashReports().isEmpty(); i++) Thread.sleep(100);
            assertTrue(server.crashReports().toString(), server.crashReports().stream()
                    .anyMatch(r -> r.startsWith("Tessera 1.0 (1) on Android ") && r.contains("\nmain thread frozen 5s:\n")));
        } finally {
            System.clearProperty("tessera.console");
        }
    }

    /** Lets the tasks the start launched finish, so that only the worker's crash is recorded last. */
    static void awaitStartTasks() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            // Only these three thread names are waited on; join(1000) gives up after a second per
            // thread, so a stuck task can't hang the test.
            if (name.equals("library") || name.equals("crashes") || name.equals("freeze-watch")) {
                t.join(1000);
            }
        }
    }
}
