package unnamed;

/** An action a controller mapping binds to a MIDI input. */
public abstract class AbstractPad {
}
