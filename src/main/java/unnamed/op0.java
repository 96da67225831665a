/*
 * Holds a polynomial's coefficients, highest power first, trimmed of leading zeros by the
 * constructor. Each operation returns a new polynomial. Index 0 is the leading term and the last
 * index is the constant. Addition XORs matching coefficients, while evaluation and products
 * combine coefficients through field.c.
 */
package unnamed;

/** A polynomial over an np0 field, coefficients from the highest power down, without leading zeros. */
public final class op0 {
    public final np0 field;
    public final int[] coefficients;

    public op0(np0 field, int[] coefficients) {
        // An empty array would have no degree and no leading term.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops one short of the end so an all-zero array keeps its last zero: [0,0,5] becomes [5]
        // and [0,0] becomes [0].
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // An array with no leading zero is kept as given, so changing it later would change this
        // polynomial.
        this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    /** The degree. */
    public int d() {
        return coefficients.length - 1;
    }

    /** Whether this is the zero polynomial. */
    public boolean e() {
        // Works only because trimming leaves a leading 0 solely in the zero polynomial.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int c(int degree) {
        // Degrees count back from the end: for [3,0,7], c(0) is 7 and c(2) is 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** The value at x. */
    public int b(int x) {
        if (x == 0) {
            return c(0);
        }
        int result = coefficients[0];
        for (int k = 1; k < coefficients.length; k++) {
            // Horner form: each step combines the running result with x and XORs in the next
            // coefficient.
            result = field.c(x, result) ^ coefficients[k];
        }
        return result;
    }

    /** The sum (the same as the difference). */
    public op0 a(op0 other) {
        if (e()) {
            return other;
        }
        if (other.e()) {
            return this;
        }
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // Aligns constant terms: adding [4,5] to [1,2,3] XORs 4 into index 1 and 5 into index 2.
        int offset = longer.length - shorter.length;
        for (int k = 0; k < shorter.length; k++) {
            sum[offset + k] ^= shorter[k];
        }
        return new op0(field, sum);
    }

    /** The product. */
    public op0 g(op0 other) {
        if (e() || other.e()) {
            return field.c;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.c(coefficients[i], other.coefficients[j]);
            }
        }
        return new op0(field, product);
    }

    /** The product with coefficient x^degree. */
    public op0 h(int degree, int coefficient) {
        if (coefficient == 0) {
            return field.c;
        }
        // The extra degree slots at the end stay 0, which shifts every term up by degree.
        int[] product = new int[coefficients.length + degree];
        for (int k = 0; k < coefficients.length; k++) {
            product[k] = field.c(coefficients[k], coefficient);
        }
        return new op0(field, product);
    }

    /** The product with a scalar. */
    public op0 f(int scalar) {
        return h(0, scalar);
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(coefficients);
    }
}
