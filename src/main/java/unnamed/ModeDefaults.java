package unnamed;

/** The mode descriptor AbstractPolicy loads with its defaults. */
public final class ModeDefaults {
    public static final ModeDescriptor DESCRIPTOR = new ModeDescriptor("OFF");
}
