/*
 * Hands a key hash, both composers and a setter to Strings.updateKeyHash unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    public static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer owner) {
        Strings.updateKeyHash(keyHash, composer, setter, owner);
    }
}
