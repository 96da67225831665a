package unnamed;

/** An output switched off when the controller is opened: status byte (channel) and number. */
public final class ControlRef {
    public final int channel;
    public final int number;

    public ControlRef(int channel, int number) {
        this.channel = channel;
        this.number = number;
    }
}
