package unnamed;

/** The priority of an sl1 mutation. */
public enum ml1 {
    Default
}
