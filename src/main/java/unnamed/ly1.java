package unnamed;

/** The release of the press a. */
public final class ly1 implements my1 {
    public final ky1 a;

    public ly1(ky1 a) {
        this.a = a;
    }
}
