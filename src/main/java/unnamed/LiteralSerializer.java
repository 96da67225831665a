package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * The serializer of a JSON literal (a string, number or boolean element): kotlinx's own element
 * serializer, which writes a literal as its content.
 */
public final class LiteralSerializer {
    public static final KSerializer INSTANCE = JsonElementSerializer.INSTANCE;

    private LiteralSerializer() {
    }
}
