package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A channel's headphone cue button: a press turns the cue at key on or off.
 */
public final class CueToggle implements Function1 {
    public DeckState state;
    public int key;
    public boolean active;

    @Override
    public final Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            state.setLevel(key, active ? 0.0F : 1.0F);
        }
        return Unit.INSTANCE;
    }
}
