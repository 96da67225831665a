package unnamed;

/** A run of text between two offsets, end exclusive. */
public final class TextSegment {
    public final int start;
    public final int end;

    /** flags is part of the callers' calling convention and is not kept. */
    public TextSegment(int start, int end, int flags) {
        this.start = start;
        this.end = end;
    }
}
