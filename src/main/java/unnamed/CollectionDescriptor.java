package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ArrayListClassDesc;

/**
 * Describes a list of elements of one descriptor: kind LIST, one element named by its index.
 * Subclasses give the serial name; the rest is kotlinx.serialization's list descriptor.
 */
public abstract class CollectionDescriptor implements SerialDescriptor {
    public final SerialDescriptor list;

    public CollectionDescriptor(SerialDescriptor elementDescriptor) {
        this.list = new ArrayListClassDesc(elementDescriptor);
    }

    @Override
    public SerialKind getKind() {
        return list.getKind();
    }

    @Override
    public int getElementsCount() {
        return list.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return list.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return list.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return list.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return list.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return list.isElementOptional(index);
    }
}
