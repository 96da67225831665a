package unnamed;

/** A grey image for the QR reader: a is the width, b the height; a() gives all rows, b(y, row) one row. */
public abstract class se1 {
    public final int a;
    public final int b;

    public se1(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public abstract byte[] a();

    public abstract byte[] b(int y, byte[] row);
}
