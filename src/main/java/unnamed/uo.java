package unnamed;

/** An image's info handed on as it is. */
public final class uo implements ex0 {
    public final ex0 info;

    public uo(ex0 info) {
        this.info = info;
    }

    @Override
    public long c() {
        return this.info.c();
    }
}
