package unnamed;

/** A class as Kotlin names it (ClassReferenceImpl): its qualified and its simple name. */
public interface ClassReference {
    String getQualifiedName();

    String getSimpleName();
}
