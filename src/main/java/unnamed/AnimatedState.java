package unnamed;

import androidx.compose.runtime.State;

/** A value with the requirement it was provided under, read as a Compose State. */
public final class AnimatedState implements State {
    public final Object value;
    public final Object requirement;

    public AnimatedState(Object value, Object requirement) {
        this.value = value;
        this.requirement = requirement;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
