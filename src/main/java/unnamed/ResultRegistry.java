/*
 * Writes the registered keys, their request codes, the launched keys and the pending results into
 * a Bundle, and reads them back. Codes and keys are saved as two parallel lists, so index i of one
 * pairs with index i of the other.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity's result registry: request codes by key and back, the launched keys, and results
 * waiting for their callbacks.
 */
public final class ResultRegistry {
    public BaseActivity activity;
    public Map codeToKey;
    public LinkedHashMap keyToCode;
    public LinkedHashMap containers;
    public ArrayList launchedKeys;
    public Map keyToCallback;
    public LinkedHashMap parsedPending;
    public Bundle pendingResults;

    public final void saveState(Bundle out) {
        // values() and keySet() of a LinkedHashMap iterate in the same order, and restoreState
        // relies on that to pair each code with its key by index.
        out.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<Integer>(keyToCode.values()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<String>(keyToCode.keySet()));
        out.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<String>(launchedKeys));
        out.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(pendingResults));
    }

    /**
     * Codes already taken by a key registered before the restore are kept for that key.
     */
    public final void restoreState(Bundle state) {
        ArrayList<Integer> codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        ArrayList<String> keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        // Without both lists nothing is restored, not even the launched keys or the pending
        // results.
        if (keys == null || codes == null) {
            return;
        }
        ArrayList<String> launched = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
        if (launched != null) {
            launchedKeys.addAll(launched);
        }
        Bundle pending = state.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
        if (pending != null) {
            pendingResults.putAll(pending);
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // A key registered before the restore gives up its current code, and that code's
            // reverse entry is dropped only when no result is pending for the key. For example,
            // key "a" holding 5 and saved with 9 ends with a→9 and 9→a, and 5→a stays only if "a"
            // has a pending result.
            if (keyToCode.containsKey(key)) {
                Object code = keyToCode.remove(key);
                if (!pendingResults.containsKey(key)) {
                    codeToKey.remove(code);
                }
            }
            codeToKey.put(codes.get(i), key);
            keyToCode.put(key, codes.get(i));
        }
    }
}
