/*
 * Runs the transform in place: a bit-reversal reorder, then butterfly passes whose span doubles
 * from 2 to n, with each twiddle advanced by complex multiplication.
 */
package unnamed;

/** In-place radix-2 complex FFT; the length must be a power of two. The inverse divides by the length. */
public final class Fft {

    public static void transform(double[] re, double[] im, boolean inverse) {
        int n = re.length;
        // j is the bit-reversal of i, incremented from the top bit down; for n = 8, i = 1 gives j
        // = 4 and i = 3 gives j = 6.
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            // Swapping only when i < j swaps each pair once.
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = 2 * Math.PI / len * (inverse ? 1 : -1);
            double wRe = Math.cos(angle), wIm = Math.sin(angle);
            for (int i = 0; i < n; i += len) {
                double curRe = 1, curIm = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k, b = a + len / 2;
                    double vRe = re[b] * curRe - im[b] * curIm;
                    double vIm = re[b] * curIm + im[b] * curRe;
                    re[b] = re[a] - vRe; im[b] = im[a] - vIm;
                    re[a] += vRe; im[a] += vIm;
                    // next holds the new real part so curIm uses the old curRe.
                    double next = curRe * wRe - curIm * wIm;
                    curIm = curRe * wIm + curIm * wRe;
                    curRe = next;
                }
            }
        }
        if (inverse) {
            for (int i = 0; i < n; i++) { re[i] /= n; im[i] /= n; }
        }
    }
}
