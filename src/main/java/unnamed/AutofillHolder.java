package unnamed;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

/**
 * Plain holder: host, scope and autofillId stay null until a caller assigns them. Holds one
 * AutofillValue, and the constructor does no null check.
 */
public final class AutofillHolder implements AutofillNode {
    public HostView host;
    public Scope scope;
    public AutofillId autofillId;
    public final AutofillValue value;

    public AutofillHolder(AutofillValue value) {
        this.value = value;
    }
}
