package unnamed;

import kotlin.UByte;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of kotlin's UByte (an inline class), as kotlinx-serialization describes it. */
public abstract class UnsignedByteDescriptor {
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UByte.Companion).getDescriptor();
}
