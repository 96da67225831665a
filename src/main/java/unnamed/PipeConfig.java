package unnamed;

/** The camera factory, helper and settings TaskDispatcher3 kind 2 creates a camera pipe with. */
public final class PipeConfig {
    public Object cameraFactory;
    public MixedHelper helper;
    public Object settings;
}
