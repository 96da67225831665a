package unnamed;

/** What a controller input asks of the app. */
public abstract class MidiCommand {
}
