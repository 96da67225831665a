package unnamed;

public final class ArrayListType extends CollectionDescriptor {
    @Override
    public final String c() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
