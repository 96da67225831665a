package unnamed;

/** Why a capture request failed. */
public interface ExtensionFailure {
    boolean wasImageCaptured();

    Object unwrapAs(ClassReferenceImpl type);

    int getReason();
}
