package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Transforms passed to joinToString; kind 8 writes a query pair as name=value with the value
 * encoded.
 */
public final class TransformLambda implements Function1 {
    public final byte kind;

    public TransformLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        return pair.getFirst() + "=" + ApiClient.encodePathSegment((String) pair.getSecond());
    }
}
