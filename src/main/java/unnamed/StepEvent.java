package unnamed;

/** A browse knob's steps, as SwitchFunction2 makes them. */
public final class StepEvent extends CueCommand {
}
