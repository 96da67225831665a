package unnamed;

/**
 * A deck's playhead as sent to peers: track id (low 16 bits), position in ms, speed and whether it
 * runs.
 */
public final class NoteEvent extends Payload {
    public final Deck kind;
    public final int target;
    public final int position;
    public final float speed;
    public final boolean running;

    public NoteEvent(Deck kind, int target, int position, float speed, boolean running) {
        kind.getClass();
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.speed = speed;
        this.running = running;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        // Read back as message 12: deck code, id as a short, position, raw speed bits, running flag.
        buffer.writeByte(12);
        buffer.writeByte(this.kind.code);
        buffer.writeShort(this.target);
        buffer.writeInt(this.position);
        buffer.writeInt(Float.floatToRawIntBits(this.speed));
        buffer.writeByte(this.running ? 1 : 0);
    }
}
