/*
 * Immutable payload holding an owner, a count, three strings, flags and two coordinates. It writes
 * them to a PacketWriter in a fixed order after a leading byte 10.
 */
package unnamed;

public final class DrawRecord extends Payload {
    public final int count;
    public final float x;
    public final float y;
    public final int flags;
    public final Deck owner;
    public final String name;
    public final String label;
    public final String tag;

    public DrawRecord(Deck owner, int count, String name, String label, int flags, float x, float y, String tag) {
        // Rejects a null owner or null strings up front through getClass, so writeTo never meets a
        // null.
        owner.getClass();
        name.getClass();
        label.getClass();
        tag.getClass();
        this.owner = owner;
        this.count = count;
        this.name = name;
        this.label = label;
        this.flags = flags;
        this.x = x;
        this.y = y;
        this.tag = tag;
    }

    /**
     * Write to buffer
     */
    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(10);
        // The field order below is the wire layout, so reordering changes what a reader decodes.
        buffer.writeByte(this.owner.code);
        buffer.writeShort(this.count);
        buffer.writeString(this.name, 48);
        buffer.writeString(this.label, 32);
        buffer.writeInt(this.flags);
        // Floats go out as their raw IEEE 754 bit patterns, so NaN bit patterns are kept as they
        // are.
        buffer.writeInt(Float.floatToRawIntBits(this.x));
        buffer.writeInt(Float.floatToRawIntBits(this.y));
        buffer.writeString(this.tag, 8);
    }
}
