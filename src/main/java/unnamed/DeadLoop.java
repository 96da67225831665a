package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Automix's two deck slots: the memory id and the track map each slot was last given, the loader
 * called with (slot, memory id, map) and the bypass called with the slot when it has no map.
 */
public final class DeadLoop {
    public final int[] memoryIds = new int[2];
    public final Object[] slotData = new Object[2];
    public final Function3 loader;
    public final Function1 bypass;

    public DeadLoop(Function3 loader, Function1 bypass) {
        this.loader = loader;
        this.bypass = bypass;
    }
}
