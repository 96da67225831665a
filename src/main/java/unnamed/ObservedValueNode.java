/*
 * Keeps the last focus status and calls the listener only when a new value differs from it under
 * Objects2.areEqual, so repeated equal values are dropped.
 */
package unnamed;

public final class ObservedValueNode extends ObservableNode implements FocusEventListener {
    public FocusChangeCallback listener;
    public FocusStatus currentValue;

    @Override
    public final void setCurrentValue(FocusStatus value) {
        if (!Objects2.areEqual(this.currentValue, value)) {
            this.currentValue = value;
            this.listener.invoke(value);
        }
    }
}
