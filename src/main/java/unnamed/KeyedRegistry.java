package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The program's saved-state registry (ValueRegistry): getters registered under a key, a check
 * that a value can be saved, the snapshot of every key's values, and the restored values taken
 * one at a time.
 */
public interface KeyedRegistry {
    RegistrationHandle register(String key, Function0 valueGetter);

    boolean validate(Object value);

    Map snapshot();

    Object poll(String key);
}
