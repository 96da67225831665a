package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A camera result that comes later, as a ListenableFuture. */
public interface CameraResult extends ListenableFuture {
}
