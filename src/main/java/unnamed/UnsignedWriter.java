/*
 * Writes byte, short, int and long values as unsigned decimal text, so -1 prints as 255, 65535,
 * 4294967295 or 18446744073709551615 depending on width. When raw is set the text goes to
 * writeQuoted; otherwise it goes straight to the output as a JsonBuffer.
 */
package unnamed;

public final class UnsignedWriter extends PrimitiveWriter {
	/**
	 * Read by all four write methods to choose between writeQuoted and plain text.
	 */
	public boolean raw;

	@Override
	public final void writeByte(byte b) {
		if (this.raw) {
			writeQuoted(String.valueOf(b & 255));
			return;
		}
		String valueOf = String.valueOf(b & 255);
		valueOf.getClass();
		((JsonBuffer) this.output).writeText(valueOf);
	}

	@Override
	public final void writeInt(int i) {
		String unsignedString = Integer.toUnsignedString(i);
		if (this.raw) {
			writeQuoted(unsignedString);
			return;
		}
		unsignedString.getClass();
		((JsonBuffer) this.output).writeText(unsignedString);
	}

	@Override
	public final void writeLong(long j) {
		String unsignedString = Long.toUnsignedString(j);
		if (this.raw) {
			writeQuoted(unsignedString);
			return;
		}
		unsignedString.getClass();
		((JsonBuffer) this.output).writeText(unsignedString);
	}

	@Override
	public final void writeShort(short s) {
		if (this.raw) {
			writeQuoted(String.valueOf(65535 & s));
			return;
		}
		String valueOf = String.valueOf(65535 & s);
		valueOf.getClass();
		((JsonBuffer) this.output).writeText(valueOf);
	}
}
