package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * The element list of a built serial descriptor, one kind per descriptor. Kind 28 (a JSON
 * primitive, an open kind) adds no element.
 */
public final class PrimitiveBuilder implements Function1 {
    public final byte kind;

    public PrimitiveBuilder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        ClassSerialDescriptorBuilder elements = (ClassSerialDescriptorBuilder) builder;
        elements.getClass();
        return Unit.INSTANCE;
    }
}
