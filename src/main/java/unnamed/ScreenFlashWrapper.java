/*
 * Wraps a Clearable screen flash so that clearing it goes through one lock. clear and
 * completePendingScreenFlashClear run the wrapped clear only when clearPending is set, and log
 * otherwise.
 */
package unnamed;

public final class ScreenFlashWrapper implements Clearable {

    public Clearable screenFlash;

    public Object lock;

    public boolean clearPending;

    public final void completePendingScreenFlashClear() {
        synchronized (this.lock) {
            if (this.clearPending) {
                final Clearable screenFlash = this.screenFlash;
                if (screenFlash != null) {
                    screenFlash.clear();
                } else {
                    LogConfig.error("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                LogConfig.warn("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // The flag is reset on every path, including the logged ones.
            this.clearPending = false;
        }
    }

    /**
     * The empty synchronized block returns only once no other thread holds lock, so it waits for
     * any clear in progress.
     */
    public final void awaitPendingScreenFlashClear() {
        synchronized (this.lock) {
        }
    }

    @Override
    public final void clear() {
        this.completePendingScreenFlashClear();
    }
}
