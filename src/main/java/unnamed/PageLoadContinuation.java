package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stand-in for PageLoadContinuation.kt (which does not compile yet) for its kind 0, the playlist's
 * Download button (AuthBridge.getPageTracks): each listed track that is not on the device is
 * downloaded in turn, its state in the library's download states going from DownloadProgress(0)
 * to DownloadCompleted, or to DownloadFailure when it fails; a failure is reported and the next
 * track is taken. It runs on the scope it is launched on (the library's IO scope) without
 * suspending. Goes when PageLoadContinuation.kt joins the build.
 */
public final class PageLoadContinuation implements Function2 {
    public final ArrayList ids;
    public final LibraryCache library;

    public PageLoadContinuation(ArrayList ids, LibraryCache library, kotlin.coroutines.Continuation completion) {
        this.ids = ids;
        this.library = library;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        for (Object id : ids) {
            try {
                download((String) id);
            } catch (Exception e) {
                Log.w("Tessera", "download failed", e);
            }
        }
        return Unit.INSTANCE;
    }

    // A file already on the device is left as it is, with its state unchanged.
    private void download(String id) throws Exception {
        File file = library.trackFile(id);
        if (file.exists()) {
            return;
        }
        setState(id, new DownloadProgress(0.0F));
        try {
            library.download(id);
        } catch (Exception e) {
            DownloadFailure failed = new DownloadFailure();
            failed.message = e.getMessage() != null ? e.getMessage() : "Download failed";
            setState(id, failed);
            library.handleError(e);
            throw e;
        }
        setState(id, DownloadCompleted.INSTANCE);
    }

    // Retries with a freshly read value until the compare-and-set takes.
    private void setState(String id, Object state) {
        MutableStateFlow states = library.albumState;
        Object value;
        do {
            value = states.getValue();
        } while (!states.compareAndSet(value, ((DownloadStates) value).withState(id, state)));
    }
}
