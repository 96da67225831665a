package unnamed;

import android.view.autofill.AutofillValue;

/**
 * Holds one AutofillValue, and the constructor does no null check.
 */
public final class AutofillHolder {
    public final AutofillValue value;

    public AutofillHolder(AutofillValue value) {
        this.value = value;
    }
}
