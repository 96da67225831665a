package unnamed;

/** The canvas a draw pass draws on, as draw parameters name it. */
public interface Matrix2D extends CanvasOps {
}
