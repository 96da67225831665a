package unnamed;

/** The policies' shared default value, loaded with AbstractPolicy. */
public final class BaseDefaults {
    public static final Object VALUE = new Object();
}
