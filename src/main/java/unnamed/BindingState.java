package unnamed;

/** A binding's two float states: value and the offset from it (ValueBinding.setValue). */
public final class BindingState {
    public Object value;
    public Object offset;
}
