/*
 * Drives a view composition from lifecycle events. Create launches a capture coroutine, start
 * opens the finder gate and resumes a stopped controller, stop marks the controller stopped, and
 * destroy releases it. Pause, resume and any-event are ignored.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import java.util.ArrayList;

public final class LifecycleDispatcher implements ResultListener {
    public ViewCompositionHolder controller;
    public ConfigHolder job;
    public CoroutineScope scope;
    public HostState hostState;

    @Override
    public final void onResult(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Awaitable callback = null;
        switch (lifecycleEvent) {
            case ON_CREATE: {
                // UNDISPATCHED runs the coroutine at once in the caller's thread until its first
                // suspension point.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ViewCaptureCoroutine(this.job, this.controller, lifecycleOwner, this, null, (byte) 10));
                return;
            }
            case ON_START: {
                HostState hostState = this.hostState;
                if (hostState != null) {
                    FinderPatternFinder finder = (FinderPatternFinder) hostState.finder;
                    // The open check and the list swap happen under the same monitor, so two
                    // concurrent starts cannot both release the waiters. The inner block re-enters
                    // the same lock.
                    synchronized (finder.lock) {
                        boolean open;
                        synchronized (finder.lock) {
                            open = finder.open;
                        }
                        if (!open) {
                            // Swap the waiter lists and release everyone that was waiting.
                            ArrayList awaiters = (ArrayList) finder.awaiters;
                            // After the swap, new waiters collect in the former spare list while
                            // the old list is resumed. It is then cleared so it can serve as the
                            // spare next time.
                            finder.awaiters = (ArrayList) finder.spareList;
                            finder.spareList = awaiters;
                            finder.open = true;
                            int size = awaiters.size();
                            for (int i = 0; i < size; i++) {
                                ((Waiter) awaiters.get(i)).resume(Unit.INSTANCE);
                            }
                            awaiters.clear();
                        }
                    }
                }
                ViewCompositionHolder viewCompositionHolder = this.controller;
                synchronized (viewCompositionHolder.lock) {
                    if (viewCompositionHolder.stopped) {
                        viewCompositionHolder.stopped = false;
                        // The callback is taken under the lock but resumed outside it, so
                        // resumption code never runs while holding the controller lock.
                        callback = viewCompositionHolder.takeCallback();
                    }
                }
                if (callback != null) {
                    ((Deferred) callback).resume(Unit.INSTANCE);
                }
                break;
            }
            case ON_STOP: {
                ViewCompositionHolder viewCompositionHolder = this.controller;
                synchronized (viewCompositionHolder.lock) {
                    // Only the flag changes here; a later start clears it and resumes any pending
                    // callback.
                    viewCompositionHolder.stopped = true;
                }
                return;
            }
            case ON_DESTROY:
                this.controller.release();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                // These events need no action.
                break;
            default:
                Preconditions.unreachable();
                return;
        }
    }
}
