package unnamed;

/** The camera factory adapter TaskDispatcher3 kind 1 creates; component is the adapter itself. */
public final class CameraFactoryAdapter {
    public CameraFactoryAdapter component;
    public CameraFactoryParams params;
}
