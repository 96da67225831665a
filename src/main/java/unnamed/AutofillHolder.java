package unnamed;

import android.view.autofill.AutofillId;

/**
 * Plain holder whose fields stay null until a caller assigns them.
 */
public final class AutofillHolder implements AutofillNode {
    public HostView host;
    public Scope scope;
    public AutofillId autofillId;
}
