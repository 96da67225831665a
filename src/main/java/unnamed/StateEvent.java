package unnamed;

/** What a state listener is told when a state is entered or left. */
public final class StateEvent {
}
