package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 asks the console for its latest build and offers it when it is newer than the installed
 * one; 404 (no build) leaves the flow idle and a failed or unreadable answer becomes an error.
 */
public final class ContextTask implements Function0<Unit> {
    public final byte kind;
    public Context context;

    public ContextTask(byte b) {
        this.kind = b;
    }

    @Override
    public final Unit invoke() {
        Resolvable next;
        try {
            UpdateInfo latest = UpdateManager.apiClient.fetchLatestBuild();
            long installed = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).getLongVersionCode();
            if (latest != null && latest.versionCode > installed) {
                CheckingState offered = new CheckingState();
                offered.info = latest;
                next = offered;
            } else {
                next = IdleState2.INSTANCE;
            }
        } catch (Exception e) {
            Log.w("Tessera", "Update check failed", e);
            next = new ErrorState(null, e.getMessage());
        }
        // A download or install started meanwhile keeps its state.
        synchronized (UpdateManager.stateLock) {
            if (!UpdateManager.getState().isResolved())
                UpdateManager.setState(next);
        }
        UpdateManager.checkInProgress.set(false);
        return Unit.INSTANCE;
    }
}
