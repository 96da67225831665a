package unnamed;

/** Gives the wrapped camera object of the requested class, or null. */
public interface MetadataSource {
    Object getMetadata(ClassReferenceImpl type);
}
