/*
 * Sets up process-wide state when the application starts, before any of its activities or services
 * are created. It records the application in AppState and gives the USB bridge its query handler
 * and track listener. It starts MIDI device tracking, stores the settings preferences and
 * registers the library, freeze-watch and crash tasks by name. The steps run in order, and the
 * settings store must be assigned before the tasks and the crash handler are set up.
 */
package com.brariria.app;
import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.midi.MidiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.invoke.VarHandle;

import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.CommandTask;
import unnamed.CrashHandler;
import unnamed.LibraryInit;
import unnamed.MidiControllers;
import unnamed.MidiDeviceCallback;
import unnamed.Objects2;
import unnamed.RunnableTask2;
import unnamed.SettingsStore;
import unnamed.SwitchFunction;
import unnamed.TrackListener;
import unnamed.UsbBridge;

public final class TesseraApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        AppState app = AppState.INSTANCE;
        AppState.application = this;
        UsbBridge usb = UsbBridge.INSTANCE;
        // The query handler refers to AppState.inviteForCable, which takes a string and a
        // two-argument function and returns a boolean.
        UsbBridge.queryHandler = new SwitchFunction(2, app, AppState.class, "inviteForCable",
                "inviteForCable(Ljava/lang/String;Lkotlin/jvm/functions/Function2;)Z", 0, (byte) 8);

        TrackListener trackListener = new TrackListener((byte) 4);
        trackListener.owner = this;
        VarHandle.storeStoreFence();
        UsbBridge.trackListener = trackListener;

        Context last = MidiControllers.appContext;
        Context ctx = getApplicationContext();
        MidiControllers.appContext = ctx;
        // Returns null on devices without MIDI support, which skips the callback and the posted
        // task.
        MidiManager manager = ctx.getSystemService(MidiManager.class);
        if (manager != null) {
            MidiDeviceCallback callback = new MidiDeviceCallback(manager);
            Handler handler = MidiControllers.handler;
            // The callback and the posted task share MidiControllers.handler, so device events and
            // the task holding the manager run on that handler's thread.
            manager.registerDeviceCallback(callback, handler);
            RunnableTask2 task = new RunnableTask2((byte) 14);
            task.midiManager = manager;
            VarHandle.storeStoreFence();
            handler.post(task);
        }

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences shellPrefs = getSharedPreferences("settings", 0);
        SettingsStore.prefs = shellPrefs;

        // Drop settings that are no longer used.
        shellPrefs.edit().remove("bridge").remove("allow_relays").apply();

        SharedPreferences sharedPreferences = SettingsStore.prefs;
        if (sharedPreferences != null) {
            // Two more unused keys are removed through the stored reference before the library
            // task is registered.
            sharedPreferences.edit().remove("press_lo").remove("press_typical").apply();
            AppUtils.registerTask("library", new LibraryInit((byte) 19), 23);
            // Record uncaught exceptions in crash.txt.
            File crashFile = new File(getFilesDir(), "crash.txt");
            // The previous default handler is kept on the new crash handler, which is then
            // installed as the default for all threads.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            CrashHandler crashHandler = new CrashHandler();
            crashHandler.previousHandler = previous;
            crashHandler.crashFile = crashFile;
            crashHandler.app = this;
            VarHandle.storeStoreFence();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);

            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The freeze-watch task gets a handler on the main looper; the crashes task gets the
            // same crash.txt file the crash handler records into.
            CommandTask freezeWatch = new CommandTask((byte) 14);
            freezeWatch.target = mainHandler;
            freezeWatch.argument = this;
            VarHandle.storeStoreFence();
            AppUtils.registerTask("freeze-watch", freezeWatch, 21);
            CommandTask crashes = new CommandTask((byte) 13);
            crashes.target = crashFile;
            crashes.argument = this;
            VarHandle.storeStoreFence();
            AppUtils.registerTask("crashes", crashes, 23);
        } else {
            Objects2.throwNullField("prefs");
            throw null;
        }
    }
}
