package unnamed;

/** Message 5: the answer to ping id, echoing its time, with the answerer's receive and send times. */
public final class PongMessage extends Payload {
    public final int id;
    public final long pingTime;
    public final long receiveTime;
    public final long sendTime;

    public PongMessage(int id, long pingTime, long receiveTime, long sendTime) {
        this.id = id;
        this.pingTime = pingTime;
        this.receiveTime = receiveTime;
        this.sendTime = sendTime;
    }

    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(5);
        buffer.writeInt(this.id);
        buffer.writeLong(this.pingTime);
        buffer.writeLong(this.receiveTime);
        buffer.writeLong(this.sendTime);
    }
}
