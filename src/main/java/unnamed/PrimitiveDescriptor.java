/*
 * Implements SerialDescriptor for a value with no elements. The name and kind given at
 * construction are returned as they are, and the element count is zero. Every per-element query
 * throws an IllegalStateException built by one shared factory.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** Describes a primitive value (an Int, a Long, ...): a name and a kind, and no elements. */
public final class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public SerialKind getKind() {
        return kind;
    }

    @Override
    public int getElementsCount() {
        // Zero tells callers there is no valid index, so any index passed to the element queries
        // below is out of range.
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw noElements();
    }

    @Override
    public int getElementIndex(String name) {
        throw noElements();
    }

    @Override
    public List getElementAnnotations(int index) {
        throw noElements();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        throw noElements();
    }

    @Override
    public boolean isElementOptional(int index) {
        throw noElements();
    }

    /**
     * Builds a new exception on each call so each throw carries its own stack trace; the callers
     * throw what it returns.
     */
    private static IllegalStateException noElements() {
        return new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + serialName + ")";
    }
}
