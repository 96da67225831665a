package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growing big-endian byte buffer for the wire format (JsonBuffer.kt's kind 0 writer, written
 * here while that file is not in the build).
 */
public final class PacketWriter {
    public byte[] data;
    public int size;

    public PacketWriter(int capacity) {
        this.data = new byte[capacity];
    }

    /** Keeps the low 8 bits; grows to max(double, needed). */
    public final void writeByte(int value) {
        ensure(size + 1);
        data[size++] = (byte) value;
    }

    public final void writeShort(int value) {
        writeByte(value >> 8);
        writeByte(value);
    }

    public final void writeInt(int value) {
        writeShort(value >> 16);
        writeShort(value);
    }

    public final void writeLong(long value) {
        writeInt((int) (value >> 32));
        writeInt((int) value);
    }

    public final void writeBytes(byte[] bytes) {
        ensure(size + bytes.length);
        System.arraycopy(bytes, 0, data, size, bytes.length);
        size += bytes.length;
    }

    /** UTF-8 with a one-byte length prefix, cut to limit bytes without splitting a character. */
    public final void writeString(String text, int limit) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > limit) {
            int end = limit;
            while (end > 0 && (bytes[end] & 0xC0) == 0x80) {
                end--;
            }
            bytes = Arrays.copyOf(bytes, end);
        }
        writeByte(bytes.length);
        writeBytes(bytes);
    }

    /** Only the written bytes, not the spare capacity. */
    public final byte[] toByteArray() {
        return Arrays.copyOf(data, size);
    }

    private void ensure(int needed) {
        if (needed > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, needed));
        }
    }
}
