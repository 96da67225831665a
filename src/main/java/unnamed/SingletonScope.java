package unnamed;

public final class SingletonScope
extends Payload {
    /**
     * Single shared instance; callers use INSTANCE rather than constructing.
     */
    public static final SingletonScope INSTANCE = new SingletonScope();

    /** Message 8: the sender leaves the set. */
    @Override
    public final void writeTo(PacketWriter buffer) {
        buffer.writeByte(8);
    }
}
