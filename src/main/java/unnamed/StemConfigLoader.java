/*
 * Loads a StemConfig once per process and caches it in StemConfig.instance, using double-checked
 * locking on this loader. The first call reads stems.json from the app assets as UTF-8 and decodes
 * it with a Json instance that ignores unknown keys. If anything fails, it uses a built-in default
 * config instead.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.lang.invoke.VarHandle;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class StemConfigLoader {

    public final KSerializer serializer() {
        return StemConfigSerializer.INSTANCE;
    }

    public final StemConfig getInstance(Context context) {
        context.getClass();
        StemConfig instance = StemConfig.instance;
        // The fast path reads the cache without locking. The second read inside the lock stops two
        // threads that both saw null from loading twice.
        if (instance == null) {
            StemConfig loaded;
            synchronized (this) {
                loaded = StemConfig.instance;
                if (loaded == null) {
                    StemConfigLoader companion = StemConfig.Companion;
                    Object result;
                    try {
                        Json json = JsonKt.Json(Json.Default, builder -> {
                            builder.setIgnoreUnknownKeys(true);
                            return Unit.INSTANCE;
                        });
                        KSerializer serializer = companion.serializer();
                        InputStream stream = context.getAssets().open("stems.json");
                        String text;
                        // On a read error, the stream is closed through closeFinally, which keeps
                        // the read error as the main one, and the error is rethrown to the outer
                        // catch. On success, the stream is closed normally.
                        try {
                            byte[] bytes = ByteStreamsKt.readBytes(stream);
                            text = new String(bytes, Charsets.UTF_8);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(stream, error);
                            throw error;
                        }
                        stream.close();
                        result = (StemConfig) json.decodeFromString(serializer, text);
                    } catch (Throwable error) {
                        result = ResultKt.createFailure(error);
                    }
                    // fall back to built-in defaults when the asset can't be read or parsed
                    if (result instanceof Result.Failure) {
                        StemConfig fallback = new StemConfig();
                        result = fallback;
                        // The default is count 24, scale 1.75 and an empty entry list.
                        fallback.count = 24;
                        fallback.scale = 1.75F;
                        fallback.entries = CollectionsKt.emptyList();
                        VarHandle.storeStoreFence();
                    }
                    loaded = (StemConfig) result;
                    // The fallback is cached as well, so a failed load is not retried on later
                    // calls.
                    StemConfig.instance = loaded;
                }
            }
            return loaded;
        }
        return instance;
    }
}
