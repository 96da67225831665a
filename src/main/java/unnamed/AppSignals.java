package unnamed;

import android.content.Context;
import android.content.Intent;

import com.brariria.app.LinkService;

/** Tells the app a set started or ended: LinkService runs for as long as the set does. */
public final class AppSignals {
    private AppSignals() {
    }

    public static void notifyHostingStarted() {
        Context context = AppState.context();
        context.startForegroundService(new Intent(context, LinkService.class));
    }

    public static void notifySetEnded() {
        Context context = AppState.context();
        context.stopService(new Intent(context, LinkService.class));
    }
}
