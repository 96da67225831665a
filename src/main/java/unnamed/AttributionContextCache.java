/*
 * Caches one context per combination of application context, device id and attribution tag, so
 * callers asking with the same combination get the same context back. The cache holds only weak
 * references, so a context that nobody else holds can be collected, and the next call then builds
 * a new one. All cache reads and writes happen under one lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class AttributionContextCache {

    public static final HashMap contexts = new HashMap();

    public static final Object lock = new Object();

    public static Context getAttributionContext(final Context context) {
        Context cachedContext;
        Context result;
        Context applicationContext = context.getApplicationContext();
        // Example key: an application context hash of 42, device id 0 and a null tag format as
        // "42-0-null".
        int appContextKey = context.getApplicationContext().hashCode();
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 34 the device id is always 0, so the key then depends only on the application
        // context and the tag.
        int deviceId = sdkVersion >= 34 ? DeviceCompat.getDeviceId(context) : 0;
        Object[] formatArgs = new Object[3];

        String attributionTag = context.getAttributionTag();

        formatArgs[0] = Integer.valueOf(appContextKey);
        formatArgs[1] = Integer.valueOf(deviceId);
        formatArgs[2] = attributionTag;

        String key = String.format("%d-%d-%s", formatArgs);
        synchronized (lock) {
            HashMap cache = AttributionContextCache.contexts;

            Object weakRef = cache.get(key);
            if (weakRef != null) {

                Object ctx = ((WeakReference) weakRef).get();
                cachedContext = (Context) ctx;

                // A reference whose context has been collected is removed here, and a new context
                // is built below.
                if (ctx == null) {
                    cache.remove(key);
                }
            } else {

                cachedContext = null;
            }

            if (cachedContext != null) {
                return cachedContext;
            }

            Context createdContext = applicationContext;

            if (sdkVersion >= 34) {
                createdContext = DeviceCompat.createForDevice(applicationContext, DeviceCompat.getDeviceId(context));
            }

            String attributionTagForContext = context.getAttributionTag();

            // The device context is reused as it is when it already carries the caller's tag;
            // otherwise a context with that tag is derived from it.
            if (Objects.equals(attributionTagForContext, createdContext.getAttributionTag())) {
                result = createdContext;
            } else {
                result = createdContext.createAttributionContext(attributionTagForContext);
            }

            cache.put(key, new WeakReference(result));
        }

        return result;
    }
}
