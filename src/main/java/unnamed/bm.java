/*
 * Effect body that opens the set screen's pending URL: a non-null url value is parsed and sent as
 * an ACTION_VIEW intent through context, and null does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Opens a pending browser URL of the set screen in the browser, once per URL. */
public final class bm implements Function2 {
    public final SetViewState viewModel;
    public final State url;
    public final Context context;

    public bm(SetViewState viewModel, State url, Context context, Continuation continuation) {
        this.viewModel = viewModel;
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        String value = (String) url.getValue();
        if (value != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context without this flag fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
