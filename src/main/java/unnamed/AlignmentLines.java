package unnamed;

/** Alignment lines a layout reports; center is a slider's track centre (LambdaDispatcher kind 8). */
public final class AlignmentLines {
    public static final AlignmentKey center = new AlignmentKey() {
    };
}
