package unnamed;

/** A node that draws around its content (the content drawn by scope.drawContent()). */
public interface DrawHook {
    void draw(DrawingScope scope);
}
