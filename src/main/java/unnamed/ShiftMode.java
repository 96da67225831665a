package unnamed;

/** When a binding runs: PLAIN only while no shift key is held, SHIFTED only while one is. */
public enum ShiftMode {
    PLAIN,
    SHIFTED
}
