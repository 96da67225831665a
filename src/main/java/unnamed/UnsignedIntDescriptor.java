package unnamed;

import kotlin.UInt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of kotlin's UInt (an inline class), as kotlinx-serialization describes it. */
public abstract class UnsignedIntDescriptor {
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UInt.Companion).getDescriptor();
}
