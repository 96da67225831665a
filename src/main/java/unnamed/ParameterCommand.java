package unnamed;

/** Sets a level key to a value, at once when immediate is set; time in microseconds. */
public final class ParameterCommand extends MidiCommand {
    public final float value;
    public final int control;
    public final long time;
    public final boolean immediate;

    public ParameterCommand(float value, int control, long time, boolean immediate) {
        this.value = value;
        this.control = control;
        this.time = time;
        this.immediate = immediate;
    }
}
