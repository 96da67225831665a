/*
 * On resume, posts a kind-1 DeferredTask to the main looper with a 500 ms delay, then unregisters
 * this observer from owner.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ResumeObserver implements ResumeCallback {
    /**
     * Must be set before onResume runs, since it is dereferenced there.
     */
    public ObserverHost owner;

    @Override
    public final void onResume(LifecycleSource source) {
        Looper main = Looper.getMainLooper();
        Handler handler = Handlers.create(main);
        handler.postDelayed(new DeferredTask((byte) 1), 500);
        this.owner.removeObserver(this);
    }
}
