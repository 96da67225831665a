package unnamed;

public final class ValueBinding {
    public BindingState binding;

    /**
     * Sets the value first, then resets the offset to 0.
     */
    public static void setValue(ValueBinding valueBinding, float value) {
        BindingState state = valueBinding.binding;
        ((FloatState) state.value).set(value);
        ((FloatState) state.offset).set(0.0F);
    }
}
