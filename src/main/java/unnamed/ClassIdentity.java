package unnamed;

/**
 * What makes two ClassReferenceImpl equal: the class with a primitive replaced by its box, so
 * int and Integer are one class (Kotlin's javaObjectType).
 */
public final class ClassIdentity {
    private ClassIdentity() {
    }

    public static Class identityOf(ClassReferenceImpl ref) {
        Class c = ref.jClass;
        if (!c.isPrimitive()) {
            return c;
        }
        switch (c.getName()) {
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "void": return Void.class;
            default: return c;
        }
    }
}
