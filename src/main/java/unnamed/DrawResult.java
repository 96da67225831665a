package unnamed;

/** The result of a draw cache build: the block (a Function1 taking the content draw scope) to draw with. */
public final class DrawResult {
    public Object block;

    public DrawResult(Object block) {
        this.block = block;
    }
}
