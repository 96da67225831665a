package unnamed;

/** DEFAULT stands for "the setting's own default" in a ConfigBuilder. */
public abstract class ConfigDefaults {
    public static final Object DEFAULT = new Object();
}
