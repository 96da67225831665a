package unnamed;

/** A feature's mode as a session policy reports it; OFF is the mode a disabled feature starts in. */
public class PolicyMode {
    public static final PolicyMode OFF = new PolicyMode();
}
