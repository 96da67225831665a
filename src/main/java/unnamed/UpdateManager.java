/*
 * Holds the update flow as a single Resolvable in observable snapshot state and moves it between
 * idle, checking, error, progress, pending and install-ready states. Background work runs on named
 * threads: one update check at a time, gated by age and checkInProgress, a worker started by
 * requestUpdate, and one started by scheduleInstall. refreshState re-examines the current state,
 * moves stalled states forward, then asks for a check. Transitions that must not overwrite a
 * concurrent change go through compareAndSetState under stateLock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ResultKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateManager {
    public static final MutableState stateHolder = SnapshotStateKt.mutableStateOf(IdleState2.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    public static final Object stateLock = new Object();
    public static volatile long lastCheckTime;
    public static volatile boolean awaitingInstallPermission;

    public static final ApiClient apiClient = new ApiClient();
    public static final AtomicBoolean checkInProgress = new AtomicBoolean();

    public static Resolvable getState() {
        return (Resolvable) stateHolder.getValue();
    }

    public static void setState(Resolvable resolvable) {
        stateHolder.setValue(resolvable);
    }

    /**
     * Compares by identity, so a distinct but equal state does not match. The check and the write
     * are atomic only against other code that holds stateLock.
     */
    public static boolean compareAndSetState(Resolvable expected, Resolvable update) {
        synchronized (stateLock) {
            if (getState() != expected)
                return false;
            setState(update);
            return true;
        }
    }

    public static void maybeCheckForUpdate(Context context, long age) {
        long now = System.currentTimeMillis();
        // With age 600000 and a check five minutes ago, 300000 < 600000, so nothing runs.
        if (now - lastCheckTime < age)
            return;
        if (getState().isResolved())
            return;
        if (!checkInProgress.compareAndSet(false, true))
            return;
        // Stamped only after winning checkInProgress, so callers that lose the race leave the
        // window where it was.
        lastCheckTime = now;
        Context safe = context.getApplicationContext();
        ContextTask task = new ContextTask((byte) 1);
        task.context = safe;
        VarHandle.storeStoreFence();
        ThreadsKt.thread(true, false, null, "update-check", -1, task);
    }

    /**
     * Does nothing when the current state has no UpdateInfo. Otherwise force resets the state to
     * idle, a null message returns it to checking with the same info, and any other message turns
     * it into an error for that info.
     */
    public static void reportError(String message, boolean force) {
        Resolvable state = getState();
        UpdateInfo info = state.getSource();
        if (info == null)
            return;
        Resolvable next;
        if (force) {
            next = IdleState2.INSTANCE;
        } else if (message == null) {
            CheckingState checking = new CheckingState();
            next = checking;
            checking.info = info;
            VarHandle.storeStoreFence();
        } else {
            next = new ErrorState(info, message);
        }
        setState(next);
    }

    public static void requestUpdate(Context context, UpdateInfo info) {
        Context safe = context.getApplicationContext();
        // Without permission to install packages, and unless the state is resolved, the state
        // becomes an error that guides the user, and the settings screen for this package is
        // opened. awaitingInstallPermission lets refreshState retry once permission is granted. A
        // failure to open settings is swallowed.
        if (!safe.getPackageManager().canRequestPackageInstalls()) {
            if (getState().isResolved())
                return;
            awaitingInstallPermission = true;
            setState(new ErrorState(info, "Allow Tessera to install apps, then come back here."));
            try {
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + safe.getPackageName()));
                context.startActivity(intent.addFlags(268435456));
                return;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
                return;
            }
        }
        // The resolved test and the switch to progress happen under one lock, so no
        // compareAndSetState call can slip in between them.
        synchronized (stateLock) {
            if (getState().isResolved())
                return;
            setState(new ProgressState(info, 0.0f));
        }

        UpdateInstallWorker task = new UpdateInstallWorker((byte) 9);
        task.first = safe;
        task.second = info;
        VarHandle.storeStoreFence();
        ThreadsKt.thread(true, false, null, "update", -1, task);
    }

    public static void install(Context context, InstallReadyState state) {
        try {
            Intent intent = state.intent;
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("Tessera", "Couldn't open the install prompt", e);
            // Replaces the state only if it is still this InstallReadyState, so a newer state set
            // in the meantime is kept.
            compareAndSetState(state, new ErrorState(state.info, "The update couldn't start. Try again."));
        }
    }

    public static void scheduleInstall(Context context, BuildReadyResult data) {
        UpdateInfo info = data.build;
        // Elapsed-realtime stamp, unaffected by wall-clock changes; refreshState treats a pending
        // state older than 30000 ms as stale.
        long now = SystemClock.elapsedRealtime();

        // Only the caller that moves the state to pending starts the install.
        PendingState pending = new PendingState();
        pending.info = info;
        pending.timestamp = now;
        VarHandle.storeStoreFence();
        if (!compareAndSetState(data, pending))
            return;

        UpdateInstallWorker task = new UpdateInstallWorker((byte) 8);
        task.first = context;
        task.second = data;
        VarHandle.storeStoreFence();
        ThreadsKt.thread(true, false, null, "update-install", -1, task);
    }

    public static void refreshState(Context context) {
        Context safe = context.getApplicationContext();

        Resolvable state = getState();
        boolean awaiting = awaitingInstallPermission;
        // When a permission prompt is pending, the flag is cleared either way. Only a granted
        // permission retries the request and skips the periodic check.
        if (awaiting && (state instanceof ErrorState)) {
            awaitingInstallPermission = false;
            if (safe.getPackageManager().canRequestPackageInstalls()) {
                requestUpdate(safe, ((ErrorState) state).info);
                return;
            }
        } else if (state instanceof BuildReadyResult && Intrinsics.areEqual(SystemExtensions.lifecycleState.getValue(), LifecycleState.RESUMED)) {
            scheduleInstall(safe, (BuildReadyResult) state);
            return;
        } else if ((state instanceof InstallReadyState)
                || (state instanceof PendingState && SystemClock.elapsedRealtime() - ((PendingState) state).timestamp > 30000L)) {
            // No install session left, so the install is over without a result.
            if (safe.getPackageManager().getPackageInstaller().getMySessions().isEmpty()) {
                // For example, a state pending since elapsed 1000 and refreshed at 32000 gives
                // 31000 > 30000, so with no sessions it returns to checking, but only if no other
                // change happened first.
                CheckingState next = new CheckingState();
                UpdateInfo source = state.getSource();
                next.info = source;
                compareAndSetState(state, next);
            }
        }

        // 600000 ms is ten minutes between checks.
        long age = 600000L;
        maybeCheckForUpdate(safe, age);
    }
}
