package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function0;

public final class Saveables {
    /**
     * A remembered value, restored through the saver from the registry in scope when one holds a
     * value under this place's key, else made by init, and saved through the saver to that registry
     * under the same key. A null saver keeps the value as it is (Compose's auto-saver).
     */
    public static Object rememberWith(Object[] inputs, Saver saver, Function0 init, Composer composer, int flags) {
        SaveableStateRegistry registry = composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry());
        String key = Integer.toString(composer.getCompoundKeyHash(), 36);
        Saver used = saver != null ? saver : SaverKt.autoSaver();
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            Object restored = registry != null ? registry.consumeRestored(key) : null;
            value = restored != null ? used.restore(restored) : init.invoke();
            composer.updateRememberedValue(value);
            if (registry != null) {
                Object kept = value;
                registry.registerProvider(key, () -> used.save(registry::canBeSaved, kept));
            }
        }
        return value;
    }

    public static Object remember(Object[] inputs, Function0 init, Composer composer) {
        return rememberWith(inputs, null, init, composer, 0);
    }
}
