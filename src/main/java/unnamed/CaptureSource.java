package unnamed;

/** A camera source as its users see it: its id, label, controller and state. */
public interface CaptureSource {
    String id();

    String getLabel();

    SourceController controller();

    boolean isReady();

    boolean isEnabled();

    /** The source this one stands for (itself unless it wraps another). */
    CaptureSource getSource();
}
