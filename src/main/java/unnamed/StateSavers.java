/*
 * Wraps two Kotlin function objects as a StateSaver through an anonymous class that forwards each
 * Saver call and returns what the function gives.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateSavers {
    /** A saver from its save (scope, value) and restore (saved) functions. */
    public static StateSaver of(Function2 save, Function1 restore) {
        return new StateSaver() {
            @Override
            public Object save(SaverScope scope, Object value) {
                // Whatever the save function returns is the form that gets stored.
                return save.invoke(scope, value);
            }

            @Override
            public Object restore(Object saved) {
                return restore.invoke(saved);
            }
        };
    }
}
