package unnamed;

/** Makes the paths drawing code fills. */
public final class PathFactory {
    private PathFactory() {
    }

    /** A new, empty path. */
    public static p7 create() {
        return new p7();
    }
}
