package unnamed;

/** What the sound screen shows for one output: its role (null when unassigned), status text, warning flag and offset in seconds. */
public final class OutputStatus {
    public final AudioOutput output;
    public final AudioChannel2 channel;
    public final String message;
    public final boolean warning;
    public final int offset;

    public OutputStatus(AudioOutput output, AudioChannel2 channel, String message, boolean warning, int offset) {
        this.output = output;
        this.channel = channel;
        this.message = message;
        this.warning = warning;
        this.offset = offset;
    }
}
