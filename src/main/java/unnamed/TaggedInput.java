package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

/**
 * A JSON tree decoder's base (PrimitiveType is one): the Json it decodes for, the class
 * discriminator it was given, and the stack of element tags it is inside. Each subclass gives the
 * element under a tag, its whole value and the next element index.
 */
public abstract class TaggedInput {
    public final Json json;
    public final String discriminator;
    public final ArrayList<String> tags = new ArrayList<>();

    protected TaggedInput(Json json, String discriminator) {
        this.json = json;
        this.discriminator = discriminator;
    }

    public abstract Dimens elementFor(String tag);

    public abstract Dimens currentValue();

    public abstract int nextIndex(SerialDescriptor descriptor);
}
