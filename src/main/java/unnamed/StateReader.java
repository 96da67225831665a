/*
 * Flow step that reads the current value from a scoped handle's delegate, but only while the scope
 * entry is the shared marker.
 */
package unnamed;

public final class StateReader extends FlowOps {
    public ScopedHandle source;

    @Override // unnamed.FlowOps
    public final boolean accepts(ObserverEntry observerEntry) {
        // Accepts only the shared marker entry, by identity.
        return observerEntry == AnimationUtils2.marker;
    }

    @Override // unnamed.FlowOps
    public final Object getValue() {
        ObserverEntry observerEntry = ScopeKt.entry;
        ObserverEntry observerEntry2 = AnimationUtils2.marker;
        // Any other current scope entry leads to Preconditions.fail with "Check failed." before
        // the delegate is read.
        if (observerEntry != observerEntry2) {
            Preconditions.fail("Check failed.");
        }
        return this.source.delegate.getValue();
    }
}
