package unnamed;

/** A kind of window inset that has a platform type flag. */
public final class s43 extends r43 {
    public final int flag;

    public s43(String name, int flag) {
        super(name);
        this.flag = flag;
    }
}
