package unnamed;

import kotlin.UShort;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of kotlin's UShort (an inline class), as kotlinx-serialization describes it. */
public abstract class UnsignedShortDescriptor {
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor();
}
