/*
 * Builds kotlinx.serialization's LinkedHashMap descriptor from a key descriptor and a value
 * descriptor, then answers each query it overrides by asking that descriptor. A map described
 * through it reports the same serial name, kind, elements, annotations and optional flags as the
 * library's own LinkedHashMap. Methods it does not override keep the SerialDescriptor interface
 * defaults.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;

/**
 * Describes a map by its key and value descriptors: kotlinx.serialization's LinkedHashMap
 * descriptor under the name the code uses for it.
 */
public final class KeyValueDescriptor implements SerialDescriptor {
    /**
     * The wrapped descriptor, set once in the constructor; every override below reads from it.
     */
    public final SerialDescriptor map;

    public KeyValueDescriptor(SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        this.map = new LinkedHashMapClassDesc(keyDescriptor, valueDescriptor);
    }

    @Override
    public String getSerialName() {
        return map.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return map.getKind();
    }

    @Override
    public int getElementsCount() {
        return map.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return map.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return map.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return map.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return map.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return map.isElementOptional(index);
    }
}
