package unnamed;

import java.util.HashMap;

/**
 * The positions of indexed handles (the crossfader selector's), each a snapshot state so a read
 * recomposes. moveTo sets a handle's position; no animation runs here, the value is set at once.
 */
public final class PositionController {
    public final HashMap<Integer, MutableValue> positions = new HashMap<>();

    public final MutableValue positionOf(int index) {
        MutableValue position = positions.get(index);
        if (position == null) {
            position = new MutableValue.Snapshot(0.0f);
            positions.put(index, position);
        }
        return position;
    }

    public final void moveTo(int index, float target, boolean animate, Object spec) {
        positionOf(index).setValue(target);
    }
}
