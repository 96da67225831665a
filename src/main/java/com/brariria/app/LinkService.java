/*
 * Runs as a foreground service while the user is in a set, keeping the process alive and showing a
 * notification whose text reflects the set. Each start command picks a status source: the handover
 * controller if there is one, else the session host, else a fixed fallback. It pairs that source's
 * current text with a watcher over it and launches one updater coroutine with the pair. The static
 * serviceState exposes the running instance, and onDestroy clears it, cancels the scope and
 * removes the notification. Channel id "set" and notification id 1 are shared by onStartCommand,
 * buildNotification and onDestroy.
 */
package com.brariria.app;
import kotlin.Pair;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.AppState;
import unnamed.ConnectionStatus;
import unnamed.FixedValue;
import unnamed.GeneralUtils;
import unnamed.ConnectionState2;
import unnamed.PeerInfo;
import unnamed.ScopeKt;
import unnamed.SessionHost;
import unnamed.SetHandoverController;
import unnamed.SlotWatcher;
import unnamed.ViewCaptureCoroutine;

/**
 * Foreground service that keeps the app running during a set and shows the
 * set's status in a notification.
 */
public final class LinkService extends Service {

    /**
     * Child coroutines of this scope run on the IO dispatcher; cancelling the scope in onDestroy
     * stops every updater launched into it.
     */
    public final CoroutineScope scope;
    /**
     * The updater launched by the most recent start command; each onStartCommand that gets past
     * startForeground replaces it.
     */
    public Job job;

    /** The service while it runs (from its first start command until onDestroy), else null. */
    public static volatile LinkService serviceState;

    public LinkService() {
        // A supervisor parent means one failing child does not cancel the whole scope, so later
        // start commands can still launch into it.
        Job parent = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(parent.plus(Dispatchers.getIO()));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Set before anything can fail, so the instance is visible even when startForeground
        // throws below; only onDestroy resets it.
        serviceState = this;
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Creating a channel with an id that already exists leaves the existing channel in place,
        // so repeating this on every start command is harmless.
        nm.createNotificationChannel(new NotificationChannel(
                "set", "Set in progress",
                NotificationManager.IMPORTANCE_LOW
        ));

        // Holds the first notification text and the watcher the updater follows; when both a
        // handover controller and a session host exist, the handover controller wins.
        Pair notification = null;
        AppState app = AppState.INSTANCE;
        SetHandoverController h = AppState.INSTANCE.handover();
        if (h != null) {
            StateFlow s = h.stateSlot;
            // The initial text comes from the current peer list, for example two CONNECTED peers
            // among three give the plural hosting text.
            String text = describeHosting((List) s.getValue());
            SlotWatcher watcher = new SlotWatcher((byte) 0);
            watcher.slot = s;
            VarHandle.storeStoreFence();
            notification = new Pair(text, watcher);
        } else {
            SessionHost c = AppState.INSTANCE.sessionHost();
            if (c != null) {
                StateFlow s = c.stateSlot;
                String text = ScopeKt.describeStatus(((ConnectionStatus) s.getValue()).state);
                SlotWatcher watcher = new SlotWatcher((byte) 1);
                watcher.slot = s;
                VarHandle.storeStoreFence();
                notification = new Pair(text, watcher);
            }
        }
        // With neither a handover nor a session host, the text stays "In a set" and the paired
        // value holds an empty string array instead of a state flow.
        if (notification == null) {
            String[] noItems = new String[0];
            FixedValue fixed = new FixedValue((byte) 0);
            fixed.value = noItems;
            VarHandle.storeStoreFence();
            notification = new Pair("In a set", fixed);
        }

        try {
            // Id 1 is the same one onDestroy cancels; both the connected-device and media-playback
            // foreground types are declared.
            startForeground(1, buildNotification((String) notification.getFirst()),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                            | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } catch (Exception e) {
            Log.w("Tessera", "Couldn't keep running in the background", e);
            // If the platform refuses the foreground start, the service stops itself and returns
            // before any updater is launched.
            stopSelf();
            return START_NOT_STICKY;
        }

        // Cancelling first leaves only one updater running when start commands repeat; the lock is
        // the one each updater posts under.
        Job prev = job;
        synchronized (this) { if (prev != null) prev.cancel(null); }
        // The updater receives the text/watcher pair, the notification manager and this service.
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ViewCaptureCoroutine(notification, nm, this, null, (byte) 8));
        return START_NOT_STICKY;
    }

    /** Describes how many other devices are connected to the hosted set. */
    public static final String describeHosting(List snaps) {
        // Counts only peers whose state is CONNECTED, guarding the running count against int
        // overflow.
        int connected = 0;
        if (snaps == null || !snaps.isEmpty()) {
            for (Object obj : snaps) {
                if (((PeerInfo) obj).state == ConnectionState2.CONNECTED) {
                    connected++;
                    if (connected < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // Zero and one connected peers get their own wording; for example, three peers with one
        // connected give "Hosting a set with 1 other device".
        if (connected == 0) return "Hosting a set";
        if (connected == 1) return "Hosting a set with 1 other device";
        return GeneralUtils.concatWithInt(connected, "Hosting a set with ", " other devices");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Cleared before the cancellation so callers stop finding a service that is shutting down.
        serviceState = null;
        // The scope is cancelled (under the updaters' lock) before the notification is removed.
        synchronized (this) { CoroutineScopeKt.cancel(scope, null); }
        getSystemService(NotificationManager.class).cancel(1);
        super.onDestroy();
    }

    public final Notification buildNotification(String text) {
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE means the intent cannot be
        // filled in by whoever sends it.
        PendingIntent openApp = PendingIntent.getActivity(
                this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );
        // Uses the "set" channel created in onStartCommand; ongoing keeps it from being swiped
        // away, and only-alert-once keeps text updates from alerting again.
        return new Notification.Builder(this, "set")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Tessera")
                .setContentText(text)
                .setContentIntent(openApp)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
