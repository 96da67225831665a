/*
 * Lifecycle listener whose action is picked by kind and applied to target; the caller must set
 * target to the type that kind casts it to, or the cast fails on the first event.
 */
package unnamed;

/**
 * Kind 0 allows saving a StateRegistry while started; kind 1 sets up the activity's handles on
 * its first event; kind 3 restores a HandlesProvider on create.
 */
public final class ObserverWrapper implements ResultListener {
    public final byte kind;
    public Object target;

    public ObserverWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 0:
                // Only ON_START and ON_STOP change restoreAllowed, so saving is allowed between a
                // start and the next stop; every other event leaves the flag as it was.
                if (event == LifecycleEvent.ON_START) {
                    ((StateRegistry) target).restoreAllowed = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    ((StateRegistry) target).restoreAllowed = false;
                }
                return;
            case 1:
                ((BaseActivity) target).viewModelFactory.getValue();
                // Kind 1 unregisters on whatever event comes first, so the factory value is read
                // once.
                owner.getLifecycle().removeObserver(this);
                return;
            default:
                // Every kind other than 0 and 1 lands here and unregisters before performRestore,
                // so the restore runs at most once.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                owner.getLifecycle().removeObserver(this);
                ((HandlesProvider) target).performRestore();
        }
    }
}
