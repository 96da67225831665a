/*
 * Wraps two signed 32-bit ints packed in one long, the first in the high half and the second in
 * the low half. Static helpers compare, add, subtract and format packed longs directly, and
 * instances compare by their packed value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PackedPair {
	public long packed;

	public static final PackedPair of(long packed) {
		PackedPair of = new PackedPair();
		of.packed = packed;
		VarHandle.storeStoreFence();
		return of;
	}

	public static final boolean sameValue(long lhs, long other) {
		return lhs == other;
	}

	// subtracts the high and the low 32-bit halves separately
	public static final long minus(long packed, long other) {
		return (((long) (((int) (packed >> 32)) - ((int) (other >> 32)))) << 32) | ((((int) (packed & 4294967295L)) - ((int) (other & 4294967295L))) & 4294967295L);
	}

	// adds the high and the low 32-bit halves separately
	public static final long plus(long packed, long other) {
		// Example: high 1, low -1 plus high 0, low 1 gives high 1, low 0. A plain long addition
		// would carry into the high half and give 2.
		return (((long) (((int) (packed >> 32)) + ((int) (other >> 32)))) << 32) | ((((int) (packed & 4294967295L)) + ((int) (other & 4294967295L))) & 4294967295L);
	}

	public static String format(long packed) {
		// Prints the high half and then the low half as signed ints, for example (3, -2).
		return StringJoin.join("(", (int) (packed >> 32), ", ", (int) (packed & 4294967295L), ")");
	}

	@Override
	public final boolean equals(Object obj) {
		long j = this.packed;
		return (obj instanceof PackedPair) && j == ((PackedPair) obj).packed;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packed);
	}

	@Override
	public final String toString() {
		return format(this.packed);
	}
}
