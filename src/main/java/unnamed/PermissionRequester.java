package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.compose.runtime.Composer;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Asks the activity showing the composition for one runtime permission and hands the answer to onResult (true when
 * granted). The activity passes its permission results on to {@link #deliver}.
 */
public final class PermissionRequester {
    static final HashMap<Integer, PermissionRequester> PENDING = new HashMap<>();
    static int lastCode;
    public Context context;
    public Function1 onResult;

    public final void request(String permission) {
        Context activity = context;
        while (!(activity instanceof Activity)) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        int code;
        synchronized (PENDING) {
            // Request codes must fit in 16 bits.
            code = lastCode = (lastCode + 1) & 0xffff;
            PENDING.put(code, this);
        }
        ((Activity) activity).requestPermissions(new String[] {permission}, code);
    }

    /** An activity's permission result; only requests made here are answered. */
    public static void deliver(int requestCode, int[] grantResults) {
        PermissionRequester requester;
        synchronized (PENDING) {
            requester = PENDING.remove(requestCode);
        }
        if (requester != null) {
            requester.onResult.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** The requester remembered at this place in the composition, answering the latest onResult. */
    public static PermissionRequester remember(Function1 onResult, Composer composer) {
        Context context = (Context) composer.consume(Locals.CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new PermissionRequester();
            composer.updateRememberedValue(remembered);
        }
        PermissionRequester requester = (PermissionRequester) remembered;
        requester.context = context;
        requester.onResult = onResult;
        return requester;
    }
}
