package unnamed;

import kotlin.ULong;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of kotlin's ULong (an inline class), as kotlinx-serialization describes it. */
public abstract class UnsignedLongDescriptor {
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor();
}
