/*
 * Window request naming a camera by id and carrying a deferred; toString shows the id through
 * CameraId.withPrefix.
 */
package unnamed;
import kotlinx.coroutines.CompletableDeferred;

public final class CloseRequest extends WindowRequest {
    public String id;
    public CompletableDeferred window;

    @Override
    public final String toString() {
        return "RequestCloseById(" + CameraId.withPrefix(this.id) + ")";
    }
}
