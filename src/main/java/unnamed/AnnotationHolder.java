package unnamed;

/** A text range's string annotation, saved as its value (SemanticsPropertyMapper kind 17). */
public final class AnnotationHolder {
    public StringAnnotation annotation;
}
