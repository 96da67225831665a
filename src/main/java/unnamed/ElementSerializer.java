package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * SharedLibrary's list serializers, built on first use: kind 2 its tracks and kind 4 its set-only
 * tracks (PageRequest lists), kind 3 its sets (SharedSet lists).
 */
public final class ElementSerializer implements Function0 {
    public final byte kind;

    public ElementSerializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 3) {
            return BuiltinSerializersKt.ListSerializer(SharedSet.Companion.serializer());
        }
        return BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer());
    }
}
