package unnamed;

/** Runs a suspend block under the target's mutex at user-input priority. */
public interface UserInputTarget {
    Object collectUserInput(ViewCaptureCoroutine block, kotlin.coroutines.Continuation continuation);
}
