package com.brariria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = TesseraApp.class)
public class TesseraAppTest {

    @Test
    public void startDropsOldSettings() throws Exception {
        TesseraApp app = (TesseraApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("bridge", true).putBoolean("allow_relays", true)
                .putFloat("press_lo", 0.2f).putFloat("press_typical", 0.5f).putInt("kept", 3).commit();
        // The next start of the process.
        app.onCreate();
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
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        IllegalStateException thrown = new IllegalStateException("deck went away");
        try {
            app.onCreate();
            awaitStartTasks();
            Thread worker = new Thread(() -> { throw thrown; }, "worker");
            worker.start();
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.txt").toPath()));
        assertTrue(text, text.startsWith("Tessera 1.0 (1) on Android "));
        assertTrue(text, text.contains("\nthread worker\njava.lang.IllegalStateException: deck went away\n"));
        assertTrue(handedOn.contains(thrown));
    }

    /** Lets the tasks the start launched finish, so that only the worker's crash is recorded last. */
    static void awaitStartTasks() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (name.equals("library") || name.equals("crashes") || name.equals("freeze-watch")) {
                t.join(1000);
            }
        }
    }
}
