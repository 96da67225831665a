package unnamed;

/** A beat jump, as SwitchFunction2 makes it. */
public final class DeckValueEvent extends RampCommand {
}
