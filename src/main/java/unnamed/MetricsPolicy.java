package unnamed;

import android.view.WindowManager;
import java.util.Objects;

/** The window's size (PolicyKind.getWindowSize; MODERN from API level 34). */
public interface MetricsPolicy {
    /** The current window's bounds with the density the window metrics report. */
    MetricsPolicy MODERN = (context, configuration) -> {
        android.view.WindowMetrics metrics = context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        return new u43(Objects.requireNonNull(metrics.getBounds()), metrics.getDensity());
    };

    u43 getWindowSize(android.content.Context context, OutputType configuration);
}
