package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A [ClickableSpan] that performs an accessibility action on its node when clicked, passing its
 * span id in the arguments.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public int virtualId;
    public NodeInfoHolder holder;
    public int action;

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made per click, so no arguments carry over from an earlier click.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", virtualId);
        holder.info.performAction(action, bundle);
    }
}
