/*
 * Holds a support code compared by value. It prints as SUPPORTED for 1, UNSUPPORTED for 2 and
 * UNKNOWN for any other value.
 */
package unnamed;

public final class SupportStatus {
	public int support;

	@Override
	public final boolean equals(Object obj) {
		int i = this.support;
		return (obj instanceof SupportStatus) && i == ((SupportStatus) obj).support;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.support);
	}

	@Override
	public final String toString() {
		int i = this.support;
		return i == 1 ? "SUPPORTED" : i == 2 ? "UNSUPPORTED" : "UNKNOWN";
	}
}
