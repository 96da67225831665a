/*
 * Margin layout parameters that add a gravity index and a weight. The int constructor sets the
 * given width, a WRAP_CONTENT height (-2), an index of -1 and a weight of 0; the other
 * constructors leave both fields at their Java defaults.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravityIndex;
    public float weight;

    public WeightLayoutParams(int i) {
        super(i, -2);
        this.gravityIndex = -1;
        this.weight = 0.0f;
    }

    public WeightLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
