package unnamed;

public abstract class LayoutDefaults implements LayoutHints {
    /**
     * Always 0. Loading the class also runs dw2.d(1.0f, 1.0f) once.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LayoutDir direction = LayoutDir.Ltr;
        dw2.d(1.0f, 1.0f);
    }
}
