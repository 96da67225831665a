package unnamed;

/** One wheel of ticks: how many are lit and which one is selected. */
public final class WheelSpec {
    public int tickCount;
    public int selectedIndex;

    public final int getTickCount() {
        return tickCount;
    }
}
