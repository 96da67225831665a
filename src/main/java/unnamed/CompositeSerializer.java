/*
 * A KSerializer that also exposes the serializers of its child elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public interface CompositeSerializer extends KSerializer {
    public KSerializer[] childSerializers();
}
