package unnamed;

/** The status of a set that started with nothing to report (SessionHolder.status). */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
