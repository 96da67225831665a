package unnamed;

/** One message a controller sent: its status byte (the channel field), number and value. */
public final class MidiEvent {
    public int channel;
    public int number;
    public int value;
}
