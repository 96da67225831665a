package unnamed;

import java.util.LinkedHashMap;

/**
 * The lazy values of an activity, by kind: 0 its application (the base of its factories), 2 its
 * back dispatcher, 4 its fully-drawn executor, 5 the saved-state handles by key.
 */
public final class ActivityLazyInit implements kotlin.jvm.functions.Function0 {
    public final byte kind;
    public BaseActivity activity;

    public ActivityLazyInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getApplication();
            case 2:
                return activity.getOnBackInvokedDispatcher();
            case 4:
                return activity.drawExecutor;
            default:
                return new LinkedHashMap<>();
        }
    }
}
