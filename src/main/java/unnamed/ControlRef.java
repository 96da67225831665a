package unnamed;

/** An output switched off when the controller is opened: status byte and number. */
public final class ControlRef {
    public final int control;
    public final int channel;

    public ControlRef(int control, int channel) {
        this.control = control;
        this.channel = channel;
    }
}
