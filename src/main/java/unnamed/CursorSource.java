package unnamed;

/** The cursor state a CursorObserver requeries when the data behind it changes. */
public class CursorSource extends CursorState {
}
