package unnamed;

/**
 * A Galois field GF(e) for Reed-Solomon codes: a holds the powers of the generator 2, b their
 * logarithms, c and d the polynomials 0 and 1, and g is set when the code's roots start at 2^1
 * instead of 2^0.
 */
public final class np0 {
    /** GF(256) with x^8 + x^4 + x^3 + x^2 + 1, QR codes' field. */
    public static final np0 QR_CODE = new np0(0x11D, 256, false);

    public final int[] a;
    public final int[] b;
    public final op0 c;
    public final op0 d;
    public final int e;
    public final boolean g;

    public np0(int primitive, int size, boolean generatorBaseOne) {
        this.e = size;
        this.g = generatorBaseOne;
        this.a = new int[size];
        this.b = new int[size];
        int x = 1;
        for (int k = 0; k < size; k++) {
            a[k] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int k = 0; k < size - 1; k++) {
            b[a[k]] = k;
        }
        this.c = new op0(this, new int[]{0});
        this.d = new op0(this, new int[]{1});
    }

    /** coefficient times x^degree. */
    public op0 a(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return c;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new op0(this, coefficients);
    }

    /** The multiplicative inverse of a non-zero element. */
    public int b(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        return a[e - 1 - b[value]];
    }

    /** The product of two elements. */
    public int c(int first, int second) {
        if (first == 0 || second == 0) {
            return 0;
        }
        return a[(b[first] + b[second]) % (e - 1)];
    }
}
