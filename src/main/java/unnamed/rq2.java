package unnamed;

/** Capture request metadata keys: b the request's number. */
public final class rq2 {
    public static final MetadataKey b = new MetadataKey();

    static {
        b.name = "camerax.request.number";
        b.type = r22.a(Integer.class);
    }

    private rq2() {
    }
}
