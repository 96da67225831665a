/*
 * Value type of three BigIntegers whose equality and hash treat third as optional, while first and
 * second must be non-null.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerTriple {
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerTriple)) {
            return false;
        }
        BigIntegerTriple bigIntegerTriple = (BigIntegerTriple) obj;
        // A null third equals only another null third; otherwise BigInteger.equals compares the
        // numeric values.
        BigInteger bigInteger = this.third;
        BigInteger bigInteger2 = bigIntegerTriple.third;
        if (bigInteger != null) {
            if (!bigInteger.equals(bigInteger2)) {
                return false;
            }
        } else if (bigInteger2 != null) {
            return false;
        }
        return bigIntegerTriple.second.equals(this.second) && bigIntegerTriple.first.equals(this.first);
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes, where a null third contributes 0, so equal triples always hash
        // alike.
        int hashCode = this.second.hashCode() ^ this.first.hashCode();
        BigInteger bigInteger = this.third;
        return (bigInteger != null ? bigInteger.hashCode() : 0) ^ hashCode;
    }
}
