/*
 * Sets the binding's float value and then resets its offset to 0, through the two
 * MutableFloatState objects held in binding.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public final class ValueBinding {
    public BindingState binding;

    public static void setValue(ValueBinding valueBinding, float value) {
        BindingState state = valueBinding.binding;
        ((MutableFloatState) state.value).setFloatValue(value);
        ((MutableFloatState) state.offset).setFloatValue(0.0F);
    }
}
