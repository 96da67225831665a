package unnamed;

/** A chain node that draws: it is handed the content scope and draws its content through it. */
public interface DrawNode {
    void draw(ContentDrawScope scope);
}
