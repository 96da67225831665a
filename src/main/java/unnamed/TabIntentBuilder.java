package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Builds a Custom Tabs VIEW intent: the session extra marks it as one for browsers that have them. */
public final class TabIntentBuilder {
    public final Object intent = new Intent("android.intent.action.VIEW");

    public final TabIntent build() {
        Intent intent = (Intent) this.intent;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        return new TabIntent(intent, null);
    }
}
