package unnamed;

import java.util.HashMap;

/**
 * The animated values of indexed slots (ProgressVisibilityUpdater's alpha), each a snapshot state
 * so a read recomposes. animateTo sets a slot's value; no animation runs here, it is set at once.
 */
public final class SlotAnimator {
    public final HashMap<Integer, MutableValue> slots = new HashMap<>();

    public final MutableValue slotOf(int index) {
        MutableValue slot = slots.get(index);
        if (slot == null) {
            slot = new MutableValue.Snapshot(0.0f);
            slots.put(index, slot);
        }
        return slot;
    }

    public final void animateTo(int index, float target, boolean animate, Object spec) {
        slotOf(index).setValue(target);
    }
}
