package unnamed;

/**
 * Where a layout node stands in its measure and layout pass. Measuring is fifth, the slot
 * ModeSwitchMap gives it.
 */
public enum NodeLayoutState {
    Idle,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Measuring
}
