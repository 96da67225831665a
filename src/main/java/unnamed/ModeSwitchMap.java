/*
 * Builds a lookup table with one slot per NodeLayoutState constant and marks one slot with 1 for
 * Measuring; a NoSuchFieldError leaves it all zeros.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$NodeLayoutState;

    static {
        final int[] map = new int[NodeLayoutState.values().length];
        try {
            final NodeLayoutState state = NodeLayoutState.Measuring;
            map[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$NodeLayoutState = map;
    }
}
