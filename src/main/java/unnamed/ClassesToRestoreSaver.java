/*
 * Saves the class set into a new Bundle as a string list under the key classes_to_restore.
 */
package unnamed;
import kotlin.Pair;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassesToRestoreSaver implements SavedStateProvider {
    public LinkedHashSet classesToRestore;

    public final Bundle saveState() {
        Pair[] pairs = new Pair[0];
        Bundle bundle = CommonUtils.toBundle(Arrays.copyOf(pairs, 0));
        List classes = CollectionUtils.toList(this.classesToRestore);
        // putStringArrayList needs an ArrayList, so any other List is copied into a new one first.
        bundle.putStringArrayList("classes_to_restore", classes instanceof ArrayList
                ? (ArrayList) classes : new ArrayList(classes));
        return bundle;
    }
}
