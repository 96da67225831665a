package unnamed;

/** The group handed to the mixer mapping; the mapping reads nothing of it. */
public final class GroupState {
}
