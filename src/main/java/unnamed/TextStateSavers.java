package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/** Saves text style parts for SemanticsPropertyMapper's saver kinds. */
public final class TextStateSavers {
    /** The value saved by the saver in the scope; a null value is saved as null. */
    public static Object save(Object value, Saver saver, SaverScope scope) {
        return value == null ? null : saver.save(scope, value);
    }
}
