/*
 * Wraps another source and inverts every byte it returns, replacing each unsigned value v with 255
 * - v.
 */
package unnamed;

public final class InvertingFilter extends se1 {
    public se1 source;

    public InvertingFilter(int width, int height) {
        super(width, height);
    }

    @Override
    public final byte[] a() {
        byte[] matrix = this.source.a();
        byte[] inverted = new byte[this.a * this.b];
        int i = 0;

        for (int length = inverted.length; i < length; ++i) {
            // Masking with 255 reads the byte as unsigned: 16 becomes 239 and 255 becomes 0.
            inverted[i] = (byte) (255 - (matrix[i] & 255));
        }

        return inverted;
    }

    @Override
    public final byte[] b(int y, byte[] row) {
        // The source's returned buffer is inverted in place and returned.
        byte[] result = this.source.b(y, row);
        int i = 0;

        for (int width = this.a; i < width; ++i) {
            result[i] = (byte) (255 - (result[i] & 255));
        }

        return result;
    }
}
