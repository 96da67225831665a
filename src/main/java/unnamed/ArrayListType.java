/*
 * A collection descriptor over the given element descriptor, whose serial name is the fixed Kotlin
 * ArrayList name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListType extends CollectionDescriptor {
    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
