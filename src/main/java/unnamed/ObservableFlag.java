/*
 * Keeps an active flag and, through setActive, a shared count of active flags on its Scheduler,
 * and dispatches itself to the scheduler when it turns on.
 */
package unnamed;

public final class ObservableFlag {

    public Owner owner;

    public boolean active;

    public int version;

    public Scheduler scheduler;

    public final void setActive(boolean z) {
        Scheduler scheduler = this.scheduler;
        // Only a real change moves the count, by one in each direction; setting the same value
        // twice does nothing.
        if (z != this.active) {
            this.active = z;
            int change = z ? 1 : -1;
            int previous = scheduler.activeCount;
            scheduler.activeCount = change + previous;
            // A nested call made during the settling loop skips the loop; finally clears
            // changingState even if the loop throws.
            if (!scheduler.changingState) {
                scheduler.changingState = true;
                // Settles the active count before dispatching.
                try {
                    int current = scheduler.activeCount;
                    while (previous != current) {
                        previous = current;
                        current = scheduler.activeCount;
                    }
                } finally {
                    scheduler.changingState = false;
                }
            }
            if (this.active) {
                scheduler.dispatch(this);
            }
        }
    }
}
