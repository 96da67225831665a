package unnamed;

/** The size of one rounded corner, in dp. */
public final class ac0 {
    public final float size;

    public ac0(float size) {
        this.size = size;
    }
}
