package unnamed;

/** Listener of capture requests; each method does nothing unless overridden. */
public interface CaptureCallbackListenerBase {
    /** A frame of the request started. */
    default void notifyFrame(Frame2 request, long frameNumber, long timestamp) {
    }

    /** A frame's result is complete. */
    default void onCaptureResult(Frame2 request, long frameNumber, FrameContext result) {
    }

    /** A frame's result is complete, as the AE state observer reads it. */
    default void onResult(Frame2 request, long frameNumber, FrameHolder result) {
    }

    /** The request failed. */
    default void onCaptureFailed(Frame2 request, long frameNumber, q32 failure) {
    }

    /** The request completed. */
    default void onCaptureCompleted(Frame2 request, long frameNumber, r6 result) {
    }
}
