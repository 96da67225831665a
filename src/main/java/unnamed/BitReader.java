/*
 * Reads big-endian integers, length-prefixed UTF-8 strings, raw byte runs and bit fields from a
 * byte array through one cursor. The byte-level reads advance position one byte at a time and
 * throw ParseException("truncated") once position would pass limit. readBits also uses bitOffset
 * and takes bits from the most significant end of each byte. Every multi-byte value is built from
 * readByte calls in order, so the first byte read becomes the highest byte of the result.
 */
package unnamed;

import kotlin.text.Charsets;

public class BitReader {
    public byte[] data;
    public int position;
    public int limit;
    private int bitOffset;

    /**
     * When bit value 2 is set in flags, reading starts at index 0 and offset is ignored; otherwise
     * it starts at offset. limit is always the whole array length.
     */
    public BitReader(int offset, int flags, byte[] data) {
        int length = data.length;
        int position = (flags & 2) != 0 ? 0 : offset;
        this.data = data;
        this.position = position;
        this.limit = length;
    }

    /**
     * Counts the bits from the cursor to the end of data, minus the bits already taken from the
     * current byte; for example, 4 bytes left with bitOffset 3 gives 4*8-3 = 29. It measures
     * against data.length, not limit.
     */
    public int bitsRemaining() {
        return (this.data.length - this.position) * 8 - this.bitOffset;
    }

    public byte[] readBytes(int length) {
        try {
            // The length is checked before anything is copied, so a rejected read leaves position
            // where it was.
            if (length < 0 || this.position + length > this.limit) {
                throw new ParseException("truncated");
            }
            byte[] result = ArrayUtil.copyOfRange(this.position, this.position + length, this.data);
            this.position += length;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Big-endian: the bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678. Each readByte is 0..255, so a
     * first byte of 0x80 or more sets the sign bit of the result.
     */
    public int readInt() {
        int high = (readByte() << 24) | (readByte() << 16) | (readByte() << 8);
        return readByte() | high;
    }

    public long readLong() {
        // The low word is masked to 32 bits so that a negative readInt does not sign-extend over
        // the high word.
        return ((long) readInt() << 32) | ((long) readInt() & 0xffffffffL);
    }

    /**
     * A length below 1, above 32 or above bitsRemaining goes to Logger2.fail, and the method gives
     * 0 if that call returns.
     */
    public int readBits(int length) {
        int result = 0;
        if (length < 1 || length > 32 || length > bitsRemaining()) {
            Logger2.fail(String.valueOf(length));
        } else {
            int remaining;
            int load;
            // First finishes the partly read byte. With bitOffset 3 and length 10: remaining 5,
            // load 5, shift 0, so the low five bits are taken, bitOffset reaches 8, and the cursor
            // moves to the next byte with 5 bits still wanted.
            if (this.bitOffset > 0) {
                remaining = 8 - this.bitOffset;
                load = Math.min(length, remaining);
                int shift = remaining - load;
                int mask = (255 >> (8 - load)) << shift;
                result |= (this.data[this.position] & mask) >> shift;
                length -= load;
                this.bitOffset += load;
                if (this.bitOffset == 8) {
                    this.bitOffset = 0;
                    this.position++;
                }
            }
            if (length > 0) {
                // Whole bytes are appended eight bits at a time, each moving position forward.
                while (length >= 8) {
                    result = (result << 8) | (this.data[this.position] & 0xff);
                    length -= 8;
                    this.position++;
                }
                // A tail shorter than a byte takes the top bits of the current byte and leaves
                // position on that byte with bitOffset set. Continuing the example, 5 bits remain,
                // so remaining is 3, the top five bits are appended and bitOffset becomes 5.
                if (length > 0) {
                    remaining = 8 - length;
                    load = ((this.data[this.position] & 0xff) >> remaining) << remaining;
                    result = (result << length) | (load >> remaining);
                    this.bitOffset += length;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * The length is one unsigned byte, so at most 255 bytes, decoded as UTF-8.
     */
    public String readString() {
        int length = readByte();
        return new String(readBytes(length), Charsets.UTF_8);
    }

    /**
     * Two bytes big-endian, giving an unsigned value from 0 to 65535.
     */
    public int readShort() {
        int high = readByte() << 8;
        return readByte() | high;
    }

    /**
     * Returns the byte as unsigned 0..255. At limit it throws without moving position.
     */
    public int readByte() {
        try {
            if (this.position + 1 <= this.limit) {
                byte[] bArr = this.data;
                int i = this.position;
                this.position = i + 1;
                return bArr[i] & 0xff;
            }
            throw new ParseException("truncated");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves data null and position, limit and bitOffset at zero until they are assigned.
     */
    public BitReader() {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
