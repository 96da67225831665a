/*
 * Decides whether a descriptor is one of the four unsigned integer descriptors, which must also be
 * inline, by looking it up in a fixed set.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SupportedTypeChecks {

    public static final Set SUPPORTED_TYPES = ArrayUtil.setOf(new SerialDescriptor[]{UnsignedIntDescriptor.descriptor, UnsignedLongDescriptor.descriptor, UnsignedByteDescriptor.descriptor, UnsignedShortDescriptor.descriptor});

    public static final boolean isSupported(SerialDescriptor serialdescriptor) {
        return serialdescriptor.isInline() && SUPPORTED_TYPES.contains(serialdescriptor);
    }
}
