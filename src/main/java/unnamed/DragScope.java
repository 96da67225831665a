package unnamed;

/** Receives the pixels of a drag while the draggable state is dragging. */
public interface DragScope {
    void dragBy(float pixels);
}
