/*
 * Creates three typed metadata keys once, at class initialization, each from a Kotlin class for
 * its value type and a dotted string name.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public abstract class Camera2Keys {
    public static final MetadataKey EXTENSION_MODE_KEY;
    public static final MetadataKey CAPTURE_REQUEST_TAG_KEY;
    public static final MetadataKey IGNORE_3A_REQUIRED_KEY;

    static {
        HashMap hashMap = MetadataKey.registry;
        // The class given to createKey sets the value type: Integer here, Object for the request
        // tag, Boolean for the 3A flag.
        EXTENSION_MODE_KEY = ScopeKt.createKey(Reflection.getOrCreateKotlinClass(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
        CAPTURE_REQUEST_TAG_KEY = ScopeKt.createKey(Reflection.getOrCreateKotlinClass(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
        IGNORE_3A_REQUIRED_KEY = ScopeKt.createKey(Reflection.getOrCreateKotlinClass(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }
}
