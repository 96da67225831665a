/*
 * Serializes a guest's load as message 14: a type byte, then the load as an int.
 */
package unnamed;

/** Message 14: a guest's load. */
public final class LoadMessage extends Payload {
    public final int load;

    public LoadMessage(int load) {
        this.load = load;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(14);
        buffer.writeInt(this.load);
    }
}
