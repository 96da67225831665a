package unnamed;

import android.content.Intent;

/**
 * The installer asks the user to confirm; intent opens its prompt.
 */
public final class InstallReadyState implements Resolvable {
    public UpdateInfo info;
    public Intent intent;

    @Override
    public final UpdateInfo getSource() {
        return info;
    }

    @Override
    public final String toString() {
        return "Confirm(build=" + info + ")";
    }
}
