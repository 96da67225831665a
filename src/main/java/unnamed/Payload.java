package unnamed;

/**
 * A message on a set's secure channel (AudioChannel.sendPacket, broadcastMessage, receive): it
 * writes its own bytes, its tag first.
 */
public abstract class Payload {
    public abstract void writeTo(PacketWriter buffer);
}
