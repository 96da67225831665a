package unnamed;

/** Kotlin class references for Java classes. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassReferenceImpl of(Class jClass) {
        ClassReferenceImpl ref = new ClassReferenceImpl();
        ref.jClass = jClass;
        return ref;
    }
}
