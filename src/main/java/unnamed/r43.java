package unnamed;

/** A kind of window inset (status bars, IME, display cutout ...); a is the kinds' companion. */
public class r43 {
    public static final Object a = new Object();

    public final String name;

    public r43(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
