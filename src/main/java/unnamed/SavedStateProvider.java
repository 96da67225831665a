package unnamed;

import android.os.Bundle;

/**
 * Gives the state saved under its key in a StateRegistry.
 */
public interface SavedStateProvider {
    Bundle saveState();
}
