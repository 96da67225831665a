package unnamed;

/** The browse button, as SwitchFunction2 makes it. */
public final class FlagEvent extends SelectCommand {
}
